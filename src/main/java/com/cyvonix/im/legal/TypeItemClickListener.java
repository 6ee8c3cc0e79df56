/*
 * Applies a filter chosen in the type drawer: it clears the keyword, the search box and the loaded
 * list, and closes the drawer. It then sets selfOnly and typeCode from the position, resets the
 * page counters, and loads page 1.
 */
package com.cyvonix.im.legal;

import android.view.View;
import android.widget.AdapterView;

import com.cyvonix.im.legal.json.TypeCode;

class TypeItemClickListener implements AdapterView.OnItemClickListener {
    final QuestionListFragment fragment;

	TypeItemClickListener(QuestionListFragment fragment){
      this.fragment = fragment;
    }
		@Override
		public void onItemClick(AdapterView<?> parent, android.view.View view,
				int position, long id) { 
			fragment.keyWord = "";
			fragment.searchInput.setText("");
			System.out.println("position=" + position);
			fragment.questions.clear();
			fragment.drawer.closeDrawers();
			// Positions follow loadTypes: 0 is own questions of all types, 1 is everyone's
			// questions of all types, and 2 onward uses that entry's type code.
			if (position == 0){
				fragment.typeCode = "";
				QuestionListFragment.selfOnly = true;
			} 
			else if (position == 1) {
				fragment.typeCode = "";
				QuestionListFragment.selfOnly = false;
			} 
			else{
				QuestionListFragment. selfOnly = false;
				fragment.typeCode = (fragment.types.get(position)).getTypeCode();
			}
			fragment.currentPage = 0;
			fragment.totalPage = 1;
			fragment.loadQuestions(1,QuestionListFragment.selfOnly);
		}
	};
