/*
 * Supplies rows for an autocomplete list of strings, each row showing an item text and an icon. A
 * row whose text equals the no_data string is centred and its icon hidden. Every other row gets
 * back the text gravity the layout first had; getView saves that gravity in the row's tag when it
 * inflates the row, so recycled rows can be restored.
 */
package com.jalrolix.vtrackingv2.view.widgets;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrolix.vtrackingv2.R;

public class AutocompleteCustomArrayAdapter extends ArrayAdapter<String> {
    final String TAG = "AutocompleteCustomArrayAdapter.java";
    Context mContext;
    int layoutResourceId;
    /**
     * getView reads rows through getItem, so the filtered results are shown.
     */
    String[] data;

    public AutocompleteCustomArrayAdapter(Context mContext, int layoutResourceId, String[] data) {
        super(mContext, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(layoutResourceId, parent, false);
                // The tag holds the layout's own gravity, boxed from int to Integer; the else
                // branch below casts it back to restore it.
                convertView.setTag(((TextView) convertView.findViewById(R.id.autoCompleteItem)).getGravity());
            }
            String object = getItem(position);
            TextView textViewItem = (TextView) convertView.findViewById(R.id.autoCompleteItem);
            ImageView img = (ImageView) convertView.findViewById(R.id.img_data);
            textViewItem.setText(object);
            // The placeholder styling must be undone in the else branch, because a recycled
            // convertView keeps whatever gravity and icon visibility it last had.
            if (object.equals(mContext.getString(R.string.no_data))) {
                textViewItem.setGravity(Gravity.CENTER);
                img.setVisibility(View.GONE);
            } else {
                textViewItem.setGravity((Integer) convertView.getTag());
                img.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException ex) {
            Log.e("VTRACKING", "exception", ex);
        } catch (Exception ex) {
            Log.e("VTRACKING", "exception", ex);
        }
        // On any exception the error is logged, and convertView is returned in whatever state it
        // had reached.
        return convertView;
    }
}
