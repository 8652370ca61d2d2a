/*
 * Plain Dialog listing quick-message choices in a RecyclerView. The constructor does all setup,
 * and choosing an item forwards idRes and value to the caller's listener and then dismisses.
 */
package com.jalrolix.vtrackingv2.presenter.dialogs;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.DialogItem;
import com.jalrolix.vtrackingv2.view.adapters.DialogQuickMesAdapter;

import java.util.ArrayList;

public class ChoseStyleQuickMesDialog extends Dialog {
    private RecyclerView recyclerView;

    public ChoseStyleQuickMesDialog(Context context, ArrayList<DialogItem> list, int typeSelect, DialogQuickMesAdapter.OnItemClickListener listener) {
        super(context);
        setContentView(R.layout.dialog_quick_mes_chosen_type);
        // Views are looked up only after setContentView, since findViewById searches the content
        // just set.
        AnhXa();
        init(context);
        DialogQuickMesAdapter adapter = new DialogQuickMesAdapter(context, list, typeSelect, new DialogQuickMesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int idRes, String value) {
                // listener must be non-null; a null one throws on the first pick, before dismiss
                // runs.
                listener.onItemClick(idRes, value);
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void init(Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void AnhXa() {
        recyclerView = (RecyclerView) findViewById(R.id.rcv_dialog);
    }
}
