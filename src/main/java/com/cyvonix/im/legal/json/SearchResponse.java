/*
 * Collects the results of one search by kind: users, lawyers, questions, documents and judgements.
 * Each kind has a list and an int count in separate fields, set independently, so a count can be
 * larger than its list, for example a total of 57 users with only 10 in the current list. The
 * class extends BaseResponse and declares Serializable without a serialVersionUID, so a change to
 * its fields alters the computed id and earlier serialized forms no longer read back.
 */
package com.cyvonix.im.legal.json;

import java.io.Serializable;
import java.util.List;

public class SearchResponse extends BaseResponse implements Serializable {
	
	/**
	 * Each list starts null and each count starts at 0, so a kind that was never filled reads as a
	 * null list with count 0.
	 */
	private List<User> users;
	private int userCount; //当前关键字的总数量
	private List<LawyerVO> lawyers;
	private int lawyerCount;
	
	/**
	 * Serializing walks every list and its elements, so Question, Document, Judgement, LawyerVO
	 * and User objects must be serializable. If BaseResponse is not Serializable, its fields are
	 * not written, and reading back needs its accessible no-argument constructor.
	 */
	private List<Question> questions;
	private int questionCount;
	private List<Document> documents;
	private int documentCount;
	private List<Judgement> judgements;
	private int judgementCount;
	public int getDocumentCount() {
		return documentCount;
	}
	public List<Document> getDocuments() {
		return documents;
	}
	public int getJudgementCount() {
		return judgementCount;
	}
	public List<Judgement> getJudgements() {
		return judgements;
	}
	public int getLawyerCount() {
		return lawyerCount;
	}
	public List<LawyerVO> getLawyers() {
		return lawyers;
	}
	public int getQuestionCount() {
		return questionCount;
	}
	public List<Question> getQuestions() {
		return questions;
	}
	public int getUserCount() {
		return userCount;
	}
	public List<User> getUsers() {
		return users;
	}
	public void setDocumentCount(int documentCount) {
		this.documentCount = documentCount;
	}
	public void setDocuments(List<Document> documents) {
		this.documents = documents;
	}
	public void setJudgementCount(int judgementCount) {
		this.judgementCount = judgementCount;
	}
	public void setJudgements(List<Judgement> judgements) {
		this.judgements = judgements;
	}
	public void setLawyerCount(int lawyerCount) {
		this.lawyerCount = lawyerCount;
	}
	public void setLawyers(List<LawyerVO> lawyers) {
		this.lawyers = lawyers;
	}
	public void setQuestionCount(int questionCount) {
		this.questionCount = questionCount;
	}
	public void setQuestions(List<Question> questions) {
		this.questions = questions;
	}
	public void setUserCount(int userCount) {
		this.userCount = userCount;
	}
	public void setUsers(List<User> users) {
		this.users = users;
	}
	/**
	 * Prints only the fields declared in this class; the message and code held by the superclass
	 * are not part of the text.
	 */
	@Override
	public String toString() {
		return "SearchResponse [users=" + users + ", userCount=" + userCount
				+ ", lawyers=" + lawyers + ", lawyerCount=" + lawyerCount
				+ ", questions=" + questions + ", questionCount="
				+ questionCount + ", documents=" + documents
				+ ", documentCount=" + documentCount + ", judgements="
				+ judgements + ", judgementCount=" + judgementCount + "]";
	}
	
	
	
	

}
