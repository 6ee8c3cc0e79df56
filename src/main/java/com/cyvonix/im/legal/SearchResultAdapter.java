/*
 * Backs an expandable search-result list in which each SearchInfo is one group and its child list
 * supplies that group's rows. Each group header shows the title with the count in full-width
 * brackets, plus a "more" control that gets a SearchMoreClickListener bound to the group position.
 * Each child row is rendered by a one-item SearchMoreAdapter, so both lists share one row layout.
 * This adapter then attaches a click listener chosen by the item's runtime type.
 */
package com.cyvonix.im.legal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.cyvonix.im.legal.json.Document;
import com.cyvonix.im.legal.json.Judgement;
import com.cyvonix.im.legal.json.LawyerVO;
import com.cyvonix.im.legal.json.Question;
import com.cyvonix.im.legal.json.SearchInfo;

import java.util.Collections;
import java.util.List;

/**
 * 分组搜索结果：每组一个 SearchInfo（标题、总数、“更多”），子项按类型显示
 */
public class SearchResultAdapter extends BaseExpandableListAdapter {
	Context context;
	List<SearchInfo> groups;

	public SearchResultAdapter(Context context, List<SearchInfo> groups) {
		this.context = context;
		this.groups = groups;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Calls size() on each group's child list directly, so every SearchInfo must return a
		// non-null list from getChilds().
		return groups.get(groupPosition).getChilds().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).getChilds().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Group and child ids are plain positions, and the same child index repeats across groups,
		// which is why hasStableIds returns false.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		SearchInfo info = groups.get(groupPosition);
		// A new header is inflated on every call and convertView is ignored, so headers are never
		// recycled. Inflating with a null parent also drops the layout params of the layout's
		// root.
		View view = LayoutInflater.from(context).inflate(R.layout.item_search_group, null);
		((TextView) view.findViewById(R.id.group_title)).setText(info.getTitle() + "（" + info.getCount() + "）");
		view.findViewById(R.id.group_more).setOnClickListener(new SearchMoreClickListener(this, groupPosition));
		return view;
	}

	/**
	 * 行的布局与内容同 SearchMoreAdapter，点击交给本适配器的监听
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		Object item = getChild(groupPosition, childPosition);
		// The row comes from a throwaway SearchMoreAdapter wrapping only this item, rendered at
		// position 0 with no convertView, so any change to the row layout belongs in that adapter.
		View view = new SearchMoreAdapter(context, Collections.singletonList(item)).getView(0, null, parent);
		if (item instanceof Question) {
			view.setOnClickListener(new QuestionInfoClickListener(this, (Question) item));
		} else if (item instanceof LawyerVO) {
			view.setOnClickListener(new LawyerEcardClickListener(this, (LawyerVO) item));
			// Lawyer rows get two click targets: the whole row gets the card listener, and
			// btn_talk inside it gets the ask listener. The lawyer row layout must therefore
			// contain btn_talk. Items of any other type get no listener at all.
			view.findViewById(R.id.btn_talk).setOnClickListener(new LawyerAskClickListener(this, (LawyerVO) item));
		} else if (item instanceof Judgement) {
			view.setOnClickListener(new JudgementClickListener(this, (Judgement) item));
		} else if (item instanceof Document) {
			view.setOnClickListener(new DocumentClickListener(this, (Document) item));
		}
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
