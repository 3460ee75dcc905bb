package com.zenrofen.survey.value;

import com.common.value.Member;

/**
 * An option kept by a member for reuse, in lists of one kind ordered by seqNo.
 */
public class OptionBase extends Option{
	private static final long serialVersionUID = 1L;

	private String kind;
	/**
	 * Orders items within a kind; nothing here keeps the numbers unique or gapless.
	 */
	private Integer seqNo;
	private Member member;

	public String getKind(){
		return kind;
	}

	public void setKind(String kind){
		this.kind = kind;
	}

	public Integer getSeqNo(){
		return seqNo;
	}

	public void setSeqNo(Integer seqNo){
		this.seqNo = seqNo;
	}

	public Member getMember(){
		return member;
	}

	public void setMember(Member member){
		this.member = member;
	}
}
