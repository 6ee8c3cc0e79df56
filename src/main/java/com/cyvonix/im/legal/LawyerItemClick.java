package com.cyvonix.im.legal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cyvonix.im.legal.json.Lawyer;

/**
 * Opens EcardNewActivity for the tapped lawyer with its id as text, name and photo as extras. The
 * position indexes fragment.lawyers directly, so the grid's adapter must show that list in the
 * same order.
 */
class LawyerItemClick implements AdapterView.OnItemClickListener {
    final HomeFragment fragment;

    LawyerItemClick(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Lawyer lawyer = this.fragment.lawyers.get(position);
        Intent intent = new Intent(this.fragment.context, EcardNewActivity.class);
        intent.putExtra("lawyer_id", new StringBuilder(String.valueOf(lawyer.getLawyerId())).toString());
        intent.putExtra("lawyer_name", lawyer.getName());
        intent.putExtra("photo", lawyer.getPhoto());
        this.fragment.context.startActivity(intent);
    }
}
