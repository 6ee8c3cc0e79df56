/*
 * When a lawyer row of the search-more list is tapped, opens that lawyer's e-card screen and
 * passes the id, name and photo.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.view.View;

import com.cyvonix.im.legal.json.LawyerVO;

class AdapterLawyerClickListener implements View.OnClickListener {
  final SearchMoreAdapter adapter;
  private final LawyerVO lawyer;

  AdapterLawyerClickListener(SearchMoreAdapter adapter, LawyerVO lawyer) {
    this.adapter = adapter;
    this.lawyer = lawyer;
  }

  public void onClick(View v) {
    Intent intent = new Intent(this.adapter.context, EcardNewActivity.class);
    intent.putExtra("lawyer_id", this.lawyer.getLawyerId() + "");
    // Concatenating with "" turns a null name into the text "null" rather than a null extra. The
    // photo is passed through unchanged.
    intent.putExtra("lawyer_name", this.lawyer.getName() + "");
    intent.putExtra("photo", this.lawyer.getPhoto());
    this.adapter.context.startActivity(intent);
  }
}
