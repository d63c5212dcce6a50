/*
 * Supplies a ListView with one row per AxListItems entry, inflating ax_list_layout and filling its
 * title and description text views. Rows are recycled: a newly inflated row caches its two
 * TextViews in a ViewHolder stored as the view tag, and a recycled row gets them back from that
 * tag, so findViewById runs only when a row is first inflated.
 */
package axon.apps.nikolatesla;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class AxListAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<AxListItems> AxItemsList;

	public AxListAdapter(Activity activity, List<AxListItems> itemsList) {
		mInflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The list is held by reference, not copied, and getCount and getView read it again on
		// each call.
		AxItemsList = itemsList;
	}

	@Override
	public int getCount() {
		return AxItemsList.size();
	}

	@Override
	public AxListItems getItem(int location) {
		return AxItemsList.get(location);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.ax_list_layout, parent, false);

			holder.itemString = (TextView) convertView
					.findViewById(R.id.item_string);
			holder.itemDescription = (TextView) convertView
					.findViewById(R.id.itemDescription);
			holder.itemPosition = position;

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		AxListItems item = AxItemsList.get(position);
		holder.itemString.setText(item.getItemString());
		holder.itemDescription.setText(item.getItemDescription());

		return convertView;
	}
}
