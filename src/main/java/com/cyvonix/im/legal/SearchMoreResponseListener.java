/*
 * Adds one page of search results to the search-more screen and decides whether more pages can
 * follow. Only the first non-empty category is used, checked in the order questions, lawyers,
 * judgements, documents, so a response carrying several kinds adds just one. The activity's
 * loading flag works as an end-of-results marker that the load-more listener checks.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response.Listener;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.legal.json.Document;
import com.cyvonix.im.legal.json.Judgement;
import com.cyvonix.im.legal.json.LawyerVO;
import com.cyvonix.im.legal.json.Question;
import com.cyvonix.im.legal.json.SearchResponse;

import java.util.List;

class SearchMoreResponseListener implements Listener<SearchResponse> {
  final SearchMoreActivity activity;
  private final LoadingDialog dialog;

  SearchMoreResponseListener(SearchMoreActivity searchMoreActivity, LoadingDialog loadingDialog) {
    this.activity = searchMoreActivity;
    this.dialog = loadingDialog;
  }

  public void handleSearchResponse(SearchResponse searchResponse) {
    this.dialog.dismiss();
    List<LawyerVO> lawyers = searchResponse.getLawyers();
    List<Question> questions = searchResponse.getQuestions();
    List<Document> documents = searchResponse.getDocuments();
    List<Judgement> judgements = searchResponse.getJudgements();
    // Recording the size before appending lets a page that added nothing be detected afterwards.
    int before = this.activity.items.size();
    // A null list and an empty list are both skipped in favour of the next category.
    if (questions != null && questions.size() != 0) {
      this.activity.items.addAll(questions);
    } else if (lawyers != null && lawyers.size() != 0) {
      this.activity.items.addAll(lawyers);
    } else if (judgements != null && judgements.size() != 0) {
      this.activity.items.addAll(judgements);
    } else if (documents != null && documents.size() != 0) {
      this.activity.items.addAll(documents);
    }
    // a count that is not a multiple of the page size, or an empty page, means the last page arrived
    if (this.activity.items.size() % 10 != 0 || this.activity.items.size() == before) {
      // With pages of 10: going from 20 to 27 items sets the flag, because 27 % 10 is 7. Going
      // from 20 to 30 leaves it clear. Staying at 20 sets it as well.
      this.activity.loading = true;
    }
    this.activity.adapter.notifyDataSetChanged();
  }

  public void onResponse(SearchResponse response) {
    handleSearchResponse(response);
  }
}
