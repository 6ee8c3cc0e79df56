/*
 * Shows a mixed list of questions, lawyers, judgements and documents in one list view. getView
 * checks each entry's runtime type, inflates the matching row layout and hands the row to a bind
 * method. Each bind method fills the row and attaches a click listener that keeps this adapter and
 * the entry, then uses the adapter's context to open the matching detail screen.
 */
package com.cyvonix.im.legal;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cyvonix.im.legal.json.Document;
import com.cyvonix.im.legal.json.Judgement;
import com.cyvonix.im.legal.json.LawyerVO;
import com.cyvonix.im.legal.json.Question;
import com.cyvonix.im.lkxne.util.CommonUtils;
import com.cyvonix.im.lkxne.util.DateUtils;

import java.util.List;

public class SearchMoreAdapter extends BaseAdapter {
  /**
   * Package-private so the click listeners can read it when they build intents and start
   * activities.
   */
  Context context;
  /**
   * Entries of any of the four types, kept in the order the caller supplies.
   */
  private List<Object> items;

  public SearchMoreAdapter(Context context, List<Object> items) {
    this.context = context;
    this.items = items;
  }

  public int getCount() {
    return this.items.size();
  }

  public Object getItem(int position) {
    return this.items.get(position);
  }

  /**
   * The position doubles as the id, so ids do not stay stable when entries are inserted or
   * removed.
   */
  public long getItemId(int position) {
    return position;
  }

  /**
   * A new row is inflated on every call, whatever convertView holds. If an entry matches none of
   * the four types, the convertView passed in is returned unchanged.
   */
  public View getView(int position, View convertView, ViewGroup parent) {
    Object item = this.items.get(position);
    if (item instanceof Question) {
      convertView = LayoutInflater.from(this.context).inflate(R.layout.item_question, null);
      bindQuestionView(item, convertView);
    } else if (item instanceof LawyerVO) {
      convertView = LayoutInflater.from(this.context).inflate(R.layout.item_lawyer_list, null);
      bindLawyerView(item, convertView);
    } else if (item instanceof Judgement) {
      convertView = LinearLayout.inflate(this.context, R.layout.item_judgement, null);
      bindJudgementView(item, convertView);
    } else if (item instanceof Document) {
      convertView = LayoutInflater.from(this.context).inflate(R.layout.item_document, null);
      bindDocumentView(item, convertView);
    }
    return convertView;
  }

  /**
   * Fills a question row with its date and title. The answer fields are filled only when an answer
   * exists.
   */
  private void bindQuestionView(Object item, View convertView) {
    Question question = (Question) item;
    TextView tvQuestionDate = (TextView) convertView.findViewById(R.id.tv_question_date);
    TextView tvquestion = (TextView) convertView.findViewById(R.id.tv_question);
    TextView tvanswer = (TextView) convertView.findViewById(R.id.tv_answer);
    TextView tvLawyerName = (TextView) convertView.findViewById(R.id.tv_lawyer_name);
    TextView tvAnswerTime = (TextView) convertView.findViewById(R.id.tv_answer_time);
    ImageView iv_new_question = (ImageView) convertView.findViewById(R.id.iv_new_question);
    TextView tv_to_lawyer_name = (TextView) convertView.findViewById(R.id.tv_to_lawyer_name);
    ImageView icon_to_lawyer = (ImageView) convertView.findViewById(R.id.icon_to_lawyer);
    tvQuestionDate.setText(question.getQuestionTime());
    tvquestion.setText(question.getQuestionTitle());
    // Null and "" both count as unanswered. The answer line then shows a placeholder saying nobody
    // has answered yet, and the lawyer name and reply time are blanked.
    if (question.getAnswer() == null || question.getAnswer().equals("")) {
      tvanswer.setText("你的问题还没有人回答");
      tvLawyerName.setText("");
      tvAnswerTime.setText("");
    } else {
      tvanswer.setText(question.getAnswer());
      tvLawyerName.setText(question.getLawyerName());
      tvAnswerTime.setText(question.getReplyTime());
    }
    // The new-question marker and the addressed-lawyer fields of this shared layout are always
    // hidden in this list.
    iv_new_question.setVisibility(View.GONE);
    tv_to_lawyer_name.setVisibility(View.GONE);
    icon_to_lawyer.setVisibility(View.GONE);
    convertView.setOnClickListener(new AdapterQuestionClickListener(this, question));
  }

  private void bindLawyerView(Object item, View convertView) {
    LawyerVO lawyer = (LawyerVO) item;
    ImageView iv_image = (ImageView) convertView.findViewById(R.id.header);
    TextView tvName = (TextView) convertView.findViewById(R.id.lawyer_name);
    TextView tvCaseCount = (TextView) convertView.findViewById(R.id.case_count);
    TextView tvEvaluationCount = (TextView) convertView.findViewById(R.id.evaluation_count);
    TextView tvSpecialty = (TextView) convertView.findViewById(R.id.specialty);
    RatingBar ratingbar = (RatingBar) convertView.findViewById(R.id.rb_stars);
    TextView tvOffice = (TextView) convertView.findViewById(R.id.tv_lawyer_office);
    TextView tvPlace = (TextView) convertView.findViewById(R.id.lawyer_place);
    // Picasso loads the photo through CommonUtils.defaultPicUrl and shows icon_no_portrait until
    // the image arrives.
    com.squareup.picasso.Picasso.with(this.context).load(CommonUtils.defaultPicUrl(lawyer.getPhoto())).placeholder(R.drawable.icon_no_portrait).into(iv_image);
    tvName.setText(lawyer.getName());
    tvPlace.setText(lawyer.getLawyerPlace());
    // The case count is turned into text by concatenation. setText with an int would instead be
    // read as a resource id.
    tvCaseCount.setText(lawyer.getCaseNum() + "");
    // The comment count is followed by the suffix meaning "reviews", so 12 is shown as "12个评价".
    tvEvaluationCount.setText(lawyer.getCommentNum() + "个评价");
    ratingbar.setRating(lawyer.getStarLevel().floatValue());
    tvSpecialty.setText(lawyer.getTagStr());
    tvName.setText(lawyer.getName());
    tvOffice.setText(lawyer.getLawyerOffice());
    ((Button) convertView.findViewById(R.id.btn_talk)).setOnClickListener(new AdapterAskClickListener(this, lawyer));
    convertView.setOnClickListener(new AdapterLawyerClickListener(this, lawyer));
  }

  /**
   * The judgement row is one TextView that shows HTML built from the title, case number, content
   * and court.
   */
  private void bindJudgementView(Object item, View convertView) {
    // The field values go into the markup unescaped, so any tags they contain are interpreted by
    // Html.fromHtml.
    Judgement judgement = (Judgement) item;
    ((TextView) convertView.findViewById(R.id.html_text)).setText(Html.fromHtml(new StringBuilder("<html><head></head><body>").append("<h4>").append(judgement.getTitle()).append("</h4>").append("<p>").append(judgement.getCaseNo()).append("</p>").append("<p>").append(judgement.getContent()).append("</p>").append("<p>").append(judgement.getCourt()).append("</p>").append("</body></html>").toString()));
    convertView.setOnClickListener(new AdapterJudgementClickListener(this, judgement));
  }

  private void bindDocumentView(Object item, View convertView) {
    Document document = (Document) item;
    ((TextView) convertView.findViewById(R.id.document_name)).setText(document.getName());
    ((TextView) convertView.findViewById(R.id.creat_time)).setText(DateUtils.formatDate(document.getCreateTime(), "yyyy-MM-dd"));
    // Tapping the row opens the document through a listener built from this adapter and the
    // document.
    convertView.setOnClickListener(new AdapterDocumentClickListener(this, document));
  }
}
