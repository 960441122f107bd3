/*
 * Spinner adapter that draws each ObjectSpinner as an image and a name from one row layout. The
 * same drawing is used both for the closed spinner and for its drop-down list.
 */
package com.jalvirel.fakecallprank.adapters;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirel.fakecallprank.R;
import com.jalvirel.fakecallprank.model.ObjectSpinner;

import java.util.List;

public class CustomArrayAdapter extends ArrayAdapter<String> {
    private final Context mContext;
    private final LayoutInflater mInflater;
    private final int mResource;
    private final List<ObjectSpinner> items;

    public CustomArrayAdapter(@NonNull Context context,
                              @LayoutRes int resource,
                              @NonNull List objects) {
        // Passes 0 as the text view id because createItemView fills the views itself instead of
        // using ArrayAdapter's own text binding.
        super(context, resource, 0, objects);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mResource = resource;
        // The raw list is stored as ObjectSpinner items without a check, so a list holding
        // anything else fails only when a row is drawn.
        items = objects;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView,
                                @NonNull ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView,
                        @NonNull ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    private View createItemView(int position, View convertView, ViewGroup parent){
        // A new view is inflated on every call and convertView is ignored. The layout must contain
        // the image and text ids looked up below.
        final View view = mInflater.inflate(mResource, parent, false);

        ObjectSpinner objectSpinner =  items.get(position);
        ImageView image = view.findViewById(R.id.image);
        image.setImageResource(objectSpinner.getUrlImage());
        TextView text = view.findViewById(R.id.text);
        text.setText(objectSpinner.getName());
        return view;
    }
}
