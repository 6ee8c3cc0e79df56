/*
 * Handles the "more" control of a group on the search result screen. It opens the search-more
 * screen with a numeric search type chosen from the kind of item the tapped group holds.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.view.View;

import com.cyvonix.im.legal.json.Document;
import com.cyvonix.im.legal.json.Judgement;
import com.cyvonix.im.legal.json.LawyerVO;
import com.cyvonix.im.legal.json.Question;

class SearchMoreClickListener implements View.OnClickListener {
  final SearchResultAdapter owner;
  private final int position;

  SearchMoreClickListener(SearchResultAdapter searchResultAdapter, int position) {
    this.owner = searchResultAdapter;
    this.position = position;
  }

  public void onClick(View v) {
    Intent intent = new Intent(this.owner.context, SearchMoreActivity.class);
    // Only the first child is checked. The group must therefore be non-empty, and it is treated as
    // holding a single kind of item.
    Object firstChild = this.owner.groups.get(this.position).getChilds().get(0);
    // the type of the group's first entry decides which search to continue
    int searchType = 0;
    if (firstChild instanceof Question) {
      searchType = 4;
    } else if (firstChild instanceof LawyerVO) {
      searchType = 3;
    } else if (firstChild instanceof Judgement) {
      searchType = 6;
    } else if (firstChild instanceof Document) {
      searchType = 5;
    }
    // The codes are Question 4, LawyerVO 3, Judgement 6 and Document 5. Any other first child
    // leaves the code at 0.
    intent.putExtra("SEARCH_TYPE", searchType);
    this.owner.context.startActivity(intent);
  }
}
