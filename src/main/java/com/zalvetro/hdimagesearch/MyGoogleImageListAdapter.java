/*
 * Turns a list of image search results into card rows for a list view, each showing a 1-based
 * image number, the width by height, and a thumbnail. getView inflates a card only when no
 * recycled view is offered, and caches its three child views in a ViewHolder stored as the view's
 * tag. The adapter keeps a reference to the caller's list, so getCount follows later changes to
 * it. getItem returns null and getItemId returns 0, so callers cannot read rows back through the
 * adapter.
 */
package com.zalvetro.hdimagesearch;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvetro.hdimagesearch.pojo.GoogleImagePojo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class MyGoogleImageListAdapter extends BaseAdapter {

	private ArrayList<GoogleImagePojo.ResponseData.ResultsPojo> list;
	private LayoutInflater inflater;
	private Activity context;
	private ImageLoader imageLoader;
	DisplayImageOptions option;

	public MyGoogleImageListAdapter(Activity context, ArrayList<GoogleImagePojo.ResponseData.ResultsPojo> list) {
		this.context = context;
		this.list = list;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		
		// The loader and display options are fetched once here and shared by every row this
		// adapter draws.
		imageLoader = ApplicationUtil.getImageLoader(context);
		
		option = ApplicationUtil.getDisplayImageOptions();
		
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

		// A recycled view always carries the ViewHolder set below, which is why the cast in the
		// else branch holds.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.activity_googlecards_card, parent, false);

			viewHolder = new ViewHolder();

			viewHolder.textView_Number = convertView.findViewById(R.id.textView_Number);
			viewHolder.textViewSize = convertView.findViewById(R.id.textViewSize);
			viewHolder.imageView_main_image = convertView.findViewById(R.id.imageView_main_image);


			convertView.setTag(viewHolder);

		}
		else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Positions start at 0, so the first row reads "Image No: 1".
		viewHolder.textView_Number.setText("Image No: "+(position+1));
		
		String tburl = ApplicationUtil.getUseFullUrl(list.get(position).getTbUrl());
		// For example, a result with width 800 and height 600 shows "Size: ( 800 X 600 )".
		String size = "Size: ( "+list.get(position).getWidth()+" X "+list.get(position).getHeight()+" )";
		viewHolder.textViewSize.setText(size);
		
		// This runs on every call, including for recycled views, so the image view is always asked
		// for the current row's thumbnail.
		imageLoader.displayImage(tburl, viewHolder.imageView_main_image, option);
		
		return convertView;
	}

	private static class ViewHolder {

		ImageView imageView_main_image;
		TextView textView_Number;
		TextView textViewSize;

	}
}
