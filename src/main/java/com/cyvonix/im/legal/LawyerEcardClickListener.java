/*
 * When a lawyer in the search result list is tapped, opens that lawyer's e-card screen with the
 * lawyer's id, name and photo.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.view.View;

import com.cyvonix.im.legal.json.LawyerVO;

class LawyerEcardClickListener implements View.OnClickListener {
  private final LawyerVO lawyer;
  final SearchResultAdapter owner;

  LawyerEcardClickListener(SearchResultAdapter searchResultAdapter, LawyerVO lawyer) {
    this.owner = searchResultAdapter;
    this.lawyer = lawyer;
  }

  public void onClick(View v) {
    Intent intent = new Intent(this.owner.context, EcardNewActivity.class);
    intent.putExtra("lawyer_id", this.lawyer.getLawyerId() + "");
    // Appending "" turns a null name into the literal text "null". The id is likewise always sent
    // as text, and the photo is passed unchanged.
    intent.putExtra("lawyer_name", this.lawyer.getName() + "");
    intent.putExtra("photo", this.lawyer.getPhoto());
    this.owner.context.startActivity(intent);
  }
}
