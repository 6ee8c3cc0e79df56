/*
 * Connects IMAddRosterActivity to AndroidAnnotations view injection. onCreate installs this
 * class's notifier while the superclass is created, then sets the im_add_roster layout. Each
 * setContentView overload notifies the listeners, which calls onViewChanged; that method fills the
 * view fields, attaches the barcode and scan click listeners and then calls setupViews. Until the
 * layout is set, the inherited view fields are null.
 */
package com.cyvonix.im.lkxne.im;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvonix.im.legal.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IMAddRosterActivity_
        extends IMAddRosterActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this instance's one, so
        // registerOnViewChangedListener in initInjection registers on viewInjector; the previous
        // one is put back once super.onCreate returns.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        // Setting the layout here fires notifyViewChanged, so onViewChanged runs at the end of
        // onCreate.
        setContentView(R.layout.im_add_roster);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after every content change rebinds the fields to the views that are now in
        // place.
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    // HasViews 的非泛型 findViewById
    @Override
    public View findViewById(int id) {
        // Returns the platform lookup unchanged, so the notifier can find views through the
        // HasViews type.
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        myIdText = ((TextView) finder.findViewById(R.id.tv_my_luximid));
        searchImage = ((ImageView) finder.findViewById(R.id.iv_search));
        phoneEditText = ((EditText) finder.findViewById(R.id.et_luxim_phone));
        View barcodeView = finder.findViewById(R.id.ll_barcode);
        // The barcode and scan rows are optional in the layout; a listener is attached only when
        // the view exists.
        if (barcodeView != null) {
            barcodeView.setOnClickListener(new BarcodeClickListener(this));
        }
        View scanView = finder.findViewById(R.id.ll_scan);
        if (scanView != null) {
            scanView.setOnClickListener(new ScanClickListener(this));
        }
        // setupViews uses myIdText and searchImage, so it must come after they are assigned above.
        setupViews();
    }

}
