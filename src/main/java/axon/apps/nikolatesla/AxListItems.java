/*
 * Immutable pair of a row title and description, set once in the constructor and read through
 * getters.
 */
package axon.apps.nikolatesla;

public class AxListItems {
	private String itemString;
	private String itemDescription;

	public AxListItems(String title, String description) {
		this.itemString     = title;
		this.itemDescription = description;
	}
	
	public String getItemString() {
		return itemString;
	}

	public String getItemDescription() {
		return itemDescription;
	}
}
