package axon.apps.nikolatesla;

import android.widget.TextView;

/**
 * Views of one AxListAdapter row, kept in the row's tag.
 */
public class ViewHolder {
	public TextView itemString;
	public TextView itemDescription;
	public int itemPosition;
}
