/*
 * Plain Dialog for choosing one report type. The constructor loads the layout, finds the views,
 * sets the title and layout manager, wires the buttons and attaches a DialogReportTypeAdapter.
 * Item clicks only record the id and name. The agree button forwards them to the
 * OnChosenDialogListener only when an item was clicked. Both agree and the close image dismiss.
 */
package com.jalrolix.vtrackingv2.presenter.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.DialogItem;
import com.jalrolix.vtrackingv2.presenter.listeners.OnChosenDialogListener;
import com.jalrolix.vtrackingv2.view.adapters.DialogReportTypeAdapter;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.ArrayList;

public class ChoseStyleReportDialog extends Dialog {
    private RecyclerView recyclerView;
    private TextViewFont txtTitle, btnAgree;
    private int idSelect;
    private String textSelect;
    private ImageView img;
    private boolean isSelected = false;

    public ChoseStyleReportDialog(Context context, String title, ArrayList<DialogItem> list, int typeSelect, OnChosenDialogListener listener) {
        super(context);
        setContentView(R.layout.dialog_report_chosen_type);
        // AnhXa must run before init and onCLick, which use the views it finds.
        AnhXa();
        init(context, title, list, typeSelect);
        onCLick(listener);
        DialogReportTypeAdapter adapter = new DialogReportTypeAdapter(context, list, typeSelect, 1);
        recyclerView.setAdapter(adapter);

        // Each click overwrites the previous choice, so agree sends the last item tapped.
        adapter.setmListener(new DialogReportTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int id, String name) {
                idSelect = id;
                textSelect = name;
                isSelected = true;
            }
        });
    }

    private void onCLick(OnChosenDialogListener listener) {
        btnAgree.setOnClickListener(view -> {
            // Without any item click, agree closes the dialog and the listener is not called.
            if (isSelected) {
                listener.onItemChosen(idSelect, textSelect);
            }
            dismiss();
        });
        // The close image dismisses without notifying the listener.
        img.setOnClickListener(view -> dismiss());
    }

    private void init(Context context, String title, ArrayList<DialogItem> list, int typeSelect) {
        txtTitle.setText(title);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void AnhXa() {
        recyclerView = (RecyclerView) findViewById(R.id.dialog_report_choosen_recyclerview);
        txtTitle = (TextViewFont) findViewById(R.id.dialog_report_choosen_text);
        btnAgree = (TextViewFont) findViewById(R.id.dialog_report_type_button_close);
        img = (ImageView) findViewById(R.id.btn_close_dialog);
    }
}
