/*
 * TextView that applies a custom font named by an XML attribute as an asset path. Loaded typefaces
 * are kept in a static map shared by every instance, so each path is read from assets at most once
 * per process.
 */
package com.jalrolix.vtrackingv2.view.widgets;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.jalrolix.vtrackingv2.R;

import java.util.HashMap;
import java.util.Map;

public class TextViewFont extends AppCompatTextView {
    private static Map<String, Typeface> mTypefaces;

    public TextViewFont(Context context) {
        this(context, null);
    }

    public TextViewFont(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (mTypefaces == null) {
            mTypefaces = new HashMap<String, Typeface>();
        }

        // Layout previews skip font loading; the shared map is still created first.
        if (isInEditMode()) {
            return;
        }

        // Index 0 of the TypefaceTextView styleable holds the asset path. When no path is given,
        // the default typeface is kept.
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TypefaceTextView, defStyleAttr, 0);
        if (array != null) {
            final String typefaceAssetPath = array.getString(0);
            if (typefaceAssetPath != null) {
                Typeface typeface = null;

                if (mTypefaces.containsKey(typefaceAssetPath)) {
                    typeface = mTypefaces.get(typefaceAssetPath);
                } else {
                    AssetManager assets = context.getAssets();
                    typeface = Typeface.createFromAsset(assets, typefaceAssetPath);
                    mTypefaces.put(typefaceAssetPath, typeface);
                }
                setTypeface(typeface);
            }
            array.recycle();
        }
    }
}
