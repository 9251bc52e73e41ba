/*
 * Shows a list of suggestion strings, one TextView row per string. Rows are recycled through a
 * ViewHolder kept in each view's tag. The list is held by reference, so the count follows the
 * caller's list. getItem and getItemId return null and 0, so the text cannot be read back through
 * the adapter.
 */
package com.zalvetro.hdimagesearch;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MySuggestionListAdapter extends BaseAdapter {

	private ArrayList<String> list;
	private LayoutInflater inflater;
	private Activity context;

	public MySuggestionListAdapter(Activity context, ArrayList<String> list) {
		this.context = context;
		this.list = list;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {

			// The suggestion layout's root view is the TextView itself
			convertView = inflater.inflate(R.layout.textforsuggestion, parent, false);

			viewHolder = new ViewHolder();

			// The cast holds only while the layout's root stays a TextView; wrapping it in another
			// view would throw here.
			viewHolder.textView_suggestion = (TextView) convertView;

			convertView.setTag(viewHolder);

		}
		else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The recycled TextView is refilled every time so it never shows an earlier row's text.
		viewHolder.textView_suggestion.setText(list.get(position));

		return convertView;
	}

	private static class ViewHolder {

		TextView textView_suggestion;

	}
}
