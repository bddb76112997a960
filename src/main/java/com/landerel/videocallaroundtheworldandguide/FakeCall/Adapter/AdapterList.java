/*
 * Binds each RowItems of the list to a row_contact view, reusing the recycled view when the
 * ListView passes one in.
 */
package com.landerel.videocallaroundtheworldandguide.FakeCall.Adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.landerel.videocallaroundtheworldandguide.FakeCall.RowItems;
import com.landerel.videocallaroundtheworldandguide.R;

import java.util.ArrayList;

/**
 * A row of the contact list: photo, name and number.
 */
public class AdapterList extends ArrayAdapter<RowItems> {

    public AdapterList(Context context, ArrayList<RowItems> rowItems) {
        // Resource id 0 is passed because getView inflates row_contact itself instead of using
        // ArrayAdapter's default view.
        super(context, 0, rowItems);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_contact, parent, false);
        }
        RowItems rowItems = getItem(position);
        ((TextView) convertView.findViewById(R.id.callerName)).setText(rowItems.getName());
        ((TextView) convertView.findViewById(R.id.phoneNumber)).setText(rowItems.getNumber());
        ImageView contactPhoto = convertView.findViewById(R.id.contactPhoto);
        // Setting null clears the image, which matters when a recycled row held another contact's
        // photo and this contact has none.
        contactPhoto.setImageURI(rowItems.getPath() == null ? null : Uri.parse(rowItems.getPath()));
        return convertView;
    }
}
