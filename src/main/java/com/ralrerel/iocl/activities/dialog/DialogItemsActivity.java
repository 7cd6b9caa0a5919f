/*
 * Shows a transparent list dialog. It reads DialogItem objects and a previously selected index
 * from the launching intent, leaves only that index checked, and hands the list to
 * DialogItemsAdapter in a vertical RecyclerView.
 */
package com.ralrerel.iocl.activities.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.adapter.dialog.DialogItemsAdapter;
import com.ralrerel.iocl.model.DialogItem;

import java.util.ArrayList;

public class DialogItemsActivity extends AppCompatActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ArrayList<DialogItem> stringList;
    private int lastSelectedPosition;
    private Context mContext;
    private Activity mActivity;


    private String dialogTitle = "";
    private String bottomMSG = "";
    private String selectedChoiceName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_items);
        mContext = this;
        mActivity = this;
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Intent intent=getIntent();
        // getIntExtra falls back to 0, so without a selectedPosition extra the first item counts
        // as the selection.
        try {
            stringList = intent.getParcelableArrayListExtra("stringList");
            lastSelectedPosition = intent.getIntExtra("selectedPosition", 0);
            dialogTitle = intent.getStringExtra("Title");
            bottomMSG = intent.getStringExtra("bottomMSG");
        } catch (Exception ex) {
        }
        // Clearing runs before the selected item is checked, so at most that one item ends up
        // checked whatever flags the items arrived with.
        resetAllCheckBox();

        try {
            // An out-of-range index, such as 5 for a three-item list, throws here and is
            // swallowed, leaving every item unchecked.
            stringList.get(lastSelectedPosition).setChecked(true);
        } catch (Exception e) {

        }
        setAdapter();
    }

    /**
     * Unchecks every item except the one at lastSelectedPosition, whose flag is left as received.
     */
    public void resetAllCheckBox() {
        for (int i = 0; i < stringList.size(); i++) {
            if (lastSelectedPosition != i) {
                stringList.get(i).setChecked(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void setAdapter() {

        // The adapter gets the selected index as well as the checked flags set above.
        DialogItemsAdapter adapter = new DialogItemsAdapter(mActivity, stringList,lastSelectedPosition);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

    }
}
