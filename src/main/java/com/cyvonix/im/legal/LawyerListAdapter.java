/*
 * List adapter that renders each LawyerVO into an item_lawyer_list row: a Picasso-loaded photo
 * with a placeholder, the name, place, office and specialty, case and evaluation counts, and a
 * star rating. Each row gets two listeners, LawyerTalkClick on the ask button and LawyerCardClick
 * on the whole row, and both hold this adapter so they can reach its context.
 */
package com.cyvonix.im.legal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.cyvonix.im.legal.json.LawyerVO;
import com.cyvonix.im.lkxne.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

class LawyerListAdapter extends BaseAdapter {

	/**
	 * Read by LawyerTalkClick and LawyerCardClick through adapter.context to start their
	 * activities.
	 */
	Context context;
	private List<LawyerVO> lawyers = new ArrayList<LawyerVO>();

	public LawyerListAdapter(final List<LawyerVO> lawyers, final Context context) {
		this.context = context;
		this.lawyers = lawyers;
	}

	@Override
	public int getCount() {
		return lawyers.size();
	}

	@Override
	public Object getItem(int position) {
		return lawyers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LawyerVO lawyer = lawyers.get(position);
		// A new row is inflated on every call and convertView is ignored, so both click listeners
		// are created anew for every row each time.
		View itemview = View.inflate(context,
				R.layout.item_lawyer_list, null);
		ImageView logo = (ImageView) itemview.findViewById(R.id.header);
		TextView lawyerName = (TextView) itemview.findViewById(R.id.lawyer_name);
		TextView caseNum = (TextView) itemview.findViewById(R.id.case_count);
		TextView commentNum = (TextView) itemview
				.findViewById(R.id.evaluation_count);
		TextView tagStr = (TextView) itemview.findViewById(R.id.specialty);
		RatingBar starLevel = (RatingBar) itemview.findViewById(R.id.rb_stars);
		TextView lawyerOffice = (TextView) itemview
				.findViewById(R.id.tv_lawyer_office);
		TextView lawyerPlace = (TextView) itemview
				.findViewById(R.id.lawyer_place);
		Picasso.with(context)
				.load(CommonUtils.defaultPicUrl(lawyer.getPhoto()))
				.placeholder(R.drawable.icon_no_portrait).into(logo);
		lawyerName.setText(lawyer.getName());
		lawyerPlace.setText(lawyer.getLawyerPlace());
		// Appending "" turns the count into text; a bare int passed to setText would be read as a
		// string resource id.
		caseNum.setText(lawyer.getCaseNum() + "");
		commentNum.setText(lawyer.getCommentNum() + "个评价");
		// The star level must be non-null, because floatValue() is called on it directly.
		starLevel.setRating(lawyer.getStarLevel().floatValue());
		tagStr.setText(lawyer.getTagStr());
		lawyerName.setText(lawyer.getName());
		lawyerOffice.setText(lawyer.getLawyerOffice());
		Button askBtn = (Button) itemview.findViewById(R.id.btn_talk);
		askBtn.setOnClickListener(new LawyerTalkClick(this, lawyer));
		itemview.setOnClickListener(new LawyerCardClick(this, lawyer));
		return itemview;
	}

}
