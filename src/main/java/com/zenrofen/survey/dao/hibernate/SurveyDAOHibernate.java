/*
 * Reads and writes the survey domain through Hibernate, using the template, session, member lookup
 * and logger inherited from CommonDAOHibernate. Each entity type here is handled the same way:
 * saveOrUpdate to store it, delete by entity or by id, and a find-by-id that returns null for a
 * null id and throws ObjectRetrievalFailureException when no row exists. Member-scoped queries
 * filter either on the Member loaded by findMemberById or on the raw id written into HQL.
 * Categories form a parent tree that findChildListByMemberId flattens depth-first, deriving each
 * level from its parent's. Sequence swaps run either through the loaded survey graph or as plain
 * JDBC on the session's own connection.
 */
package com.zenrofen.survey.dao.hibernate;

import com.common.dao.CommonDAO;
import com.common.dao.hibernate.CommonDAOHibernate;
import com.common.value.Member;
import com.zenrofen.survey.dao.SurveyDAO;
import com.zenrofen.survey.value.AgreementScaleQuestion;
import com.zenrofen.survey.value.Answer;
import com.zenrofen.survey.value.Category;
import com.zenrofen.survey.value.OpenEndQuestion;
import com.zenrofen.survey.value.Option;
import com.zenrofen.survey.value.OptionBase;
import com.zenrofen.survey.value.Question;
import com.zenrofen.survey.value.RatingScaleQuestion;
import com.zenrofen.survey.value.ScaleChoiceQuestion;
import com.zenrofen.survey.value.Survey;
import com.zenrofen.survey.value.SvyQuestion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;
import org.springframework.orm.ObjectRetrievalFailureException;

/**
 * Every delete-by-id goes through the matching find method first, so an unknown id fails with
 * ObjectRetrievalFailureException before delete is reached, while a null id reaches delete as
 * null.
 */
public class SurveyDAOHibernate extends CommonDAOHibernate implements SurveyDAO, CommonDAO {
	@Override
	public void saveSurvey(Survey val) {
	    // saveOrUpdate lets Hibernate choose between insert and update from the object's
	    // identifier, so one method serves both new and edited surveys.
	    getHibernateTemplate().saveOrUpdate(val);
	}
	
	@Override
	public void removeSurvey(Survey val) {
	    getHibernateTemplate().delete(val);
	}
	
	@Override
	public void removeSurvey(Long id) {
	    Survey obj = findSurveyById(id);
	    getHibernateTemplate().delete(obj);
	}
	
	@Override
	public Survey findSurveyById(Long id) {
		// A null id is the only case that yields null; an id with no matching row throws below
		// instead.
		if (id == null)
		    return null;
	    Survey obj = (Survey) getHibernateTemplate().get(Survey.class, id);
	    if (obj == null)
	        throw new ObjectRetrievalFailureException(Survey.class, id);
	    return obj;
	}
	
	@Override
	public List<Survey> findSurveyByMemberId(Long id) {
	    // The restriction compares the member association with the Member entity loaded for this
	    // id, not with a raw column value.
	    Criteria c = getHibernateSession().createCriteria(Survey.class).add(
				          Expression.eq("member", this.findMemberById(id)));
	    List<Survey> al = c.list();
	    // This loop only prints each survey's fields to standard output; the list is returned as
	    // the query produced it.
	    for (int i = 0; i < al.size(); i++) {
	    	System.out.println("SurveyByMember");
	    	Survey s = al.get(i);
	    	System.out.println("getName:"+s.getName()+
					"   getIntro:"+s.getIntro()+
					"   getCreatedDate:"+s.getCreatedDate()+
					"   getCreatedUser:"+s.getCreatedUser());
	    }
	    return al;
	}
	
	@Override
	public void saveAgreementScaleQuestion(AgreementScaleQuestion val) {
	    getHibernateTemplate().saveOrUpdate(val);
	}
	
	@Override
	public void removeAgreementScaleQuestion(AgreementScaleQuestion val) {
	    getHibernateTemplate().delete(val);
	}
	
	@Override
	public void removeAgreementScaleQuestion(Long id) {
	    AgreementScaleQuestion obj = findAgreementScaleQuestionById(id);
	    getHibernateTemplate().delete(obj);
	}
	
	@Override
	public AgreementScaleQuestion findAgreementScaleQuestionById(Long id) {
		if (id == null)
		    return null;
	    AgreementScaleQuestion obj = (AgreementScaleQuestion) getHibernateTemplate().get(AgreementScaleQuestion.class, id);
	    if (obj == null)
	        throw new ObjectRetrievalFailureException(AgreementScaleQuestion.class, id);
	    return obj;
	}
	
	@Override
	public void saveAnswer(Answer val) {
	    getHibernateTemplate().saveOrUpdate(val);
	}
	
	@Override
	public void removeAnswer(Answer val) {
	    getHibernateTemplate().delete(val);
	}
	
	@Override
	public void removeAnswer(Long id) {
	    Answer obj = findAnswerById(id);
	    getHibernateTemplate().delete(obj);
	}
	
	@Override
	public Answer findAnswerById(Long id) {
		if (id == null)
		    return null;
	    Answer obj = (Answer) getHibernateTemplate().get(Answer.class, id);
	    if (obj == null)
	        throw new ObjectRetrievalFailureException(Answer.class, id);
	    return obj;
	}
	
	@Override
	public List<Answer> findAllAnswer() {
		// Loads every Answer with no filter and no ordering.
		return getHibernateTemplate().find("from Answer");
	}
	
	//find by Member Id
	@Override
	public List<Question> findQuestionListByMemberId(Long id) {
		// With no member id the query is skipped and a new, empty, modifiable list is returned.
		if (id == null)
			return new ArrayList<Question>();
		// The member id is written straight into the HQL text, and results are sorted by name with
		// id breaking ties.
		return getHibernateTemplate().find("from Question q where q.member = "+id+
		          " order by name, id");
	}
	
	@Override
	public List<Member> findMemberList() {
		// No query runs; each call returns a new empty list.
		return new ArrayList<Member>();
	}
	

	
	@Override
	public void saveCategory(Category val) {
	    getHibernateTemplate().saveOrUpdate(val);
	}
	
	@Override
	public void removeCategory(Category val) {
	    getHibernateTemplate().delete(val);
	}
	
	@Override
	public void removeCategory(Long id) {
	    Category obj = findCategoryById(id);
	    getHibernateTemplate().delete(obj);
	}
	
	@Override
	public Category findCategoryById(Long id) {
		if (id == null)
		    return null;
	    Category obj = (Category) getHibernateTemplate().get(Category.class, id);
	    if (obj == null)
	        throw new ObjectRetrievalFailureException(Category.class, id);
	    return obj;
	}
	
	//find by Member Id
	@Override
	public List<Category> findAllCategoryByMemberId(Long mid) {
	    Criteria c = getHibernateSession().createCriteria(Category.class);
	    c.add(Expression.eq("member", this.findMemberById(mid)));
	    
	    // The untyped Criteria result is copied one by one into a typed list, keeping the
	    // database's order since no ordering was added.
	    List ll = c.list();
	    List<Category> al = new ArrayList<Category>();
	    for (int i = 0; i < ll.size(); i++) {
		    Category e = (Category) ll.get(i);
		    al.add(e);
		}    
	    return al;
	}
	
	/**
	 * Returns root first, then every descendant reachable from it among the member's categories,
	 * in depth-first pre-order; a null root gives an empty list. As a side effect it overwrites
	 * the level of every loaded category that has a parent, so each such parent needs a non-null
	 * level by the time its child is read.
	 */
	private List<Category> findChildListByMemberId(Category root, Long mid) {
		if (root == null)
			return new ArrayList<Category>();
		
		// The query is ordered by level then id descending, and the loop below walks it forwards.
		// Parents are therefore handled before their children, so each child's level is derived
		// from a parent level that has already been set.
		List<Category> al = getHibernateTemplate().
        	find("from Category c where c.member="+mid+" order by level, id desc");
		
		// Children are grouped under their parent object, so lookups depend on Category equality
		// matching the parent instances returned by getParent().
		HashMap<Category, List> childrenByParent = new HashMap<Category, List>();
		// Seeding the root with an empty list keeps the later get(root) from returning null when
		// the root has no children.
		childrenByParent.put(root, new ArrayList<Category>());
		
		for (int i = 0; i < al.size(); i++) {
			Category cat = al.get(i);
		    // Top-level categories get no map entry and keep whatever level they were stored with.
		    if (cat.getParent() == null) continue;
		    
		    // For example, a parent at level 2 gives its child level 3.
		    cat.setLevel(new Integer(cat.getParent().getLevel().intValue() + 1));
		    
		    List<Category> ll = childrenByParent.get(cat.getParent());
		    // The first child seen for a parent creates its list; later children are appended to
		    // that same list.
		    if (ll == null) {
		    	List l2 = new ArrayList<Category>();
		    	l2.add(cat);
		        childrenByParent.put(cat.getParent(), l2);
		    } else {	
		    	ll.add(cat);
			    childrenByParent.put(cat.getParent(), ll);
		    }
		}
		// Categories that are not under root, even if the member owns them, are never pushed and
		// so never appear in the result.
		Stack<Category> stk = new Stack<Category>();
		List<Category> result = new ArrayList<Category>();
		
		result.add(root);		
		
		List<Category> child = childrenByParent.get(root);
		// Children were appended in query order (id descending within a stored level) and the
		// stack pops them in reverse, so for siblings with ids 7 and 5, 5 is output first.
		for (Category ch : child) {
		    stk.push(ch);			
		}
		
		// Each popped category is output before its own children are pushed, so a whole subtree
		// finishes before its next sibling: root, 5, 5's children, then 7.
		while (!stk.isEmpty()) {
	        Category top = stk.pop();
	        result.add(top);
	      	
		    List<Category> ccl = childrenByParent.get(top);
		    // Leaf categories have no entry in the map.
		    if (ccl == null) continue;
		    
		    for (Category cc : ccl) {
		    	stk.push(cc);			
			}		
		}
		return result;
	}
	
	@Override
	public List<Category> findParentListByMemberId(Long id) {
		// The category with id 1 serves as the root; if it does not exist, findCategoryById throws
		// rather than returning an empty list.
		Category root = this.findCategoryById(new Long(1));
		return findChildListByMemberId(root, id);
	}
		
	@Override
	public void saveOpenEndQuestion(OpenEndQuestion val) {
	    getHibernateTemplate().saveOrUpdate(val);
	}
	
	@Override
	public void removeOpenEndQuestion(OpenEndQuestion val) {
	    getHibernateTemplate().delete(val);
	}
	
	@Override
	public void removeOpenEndQuestion(Long id) {
	    OpenEndQuestion obj = findOpenEndQuestionById(id);
	    getHibernateTemplate().delete(obj);
	}
	
	@Override
	public OpenEndQuestion findOpenEndQuestionById(Long id) {
		if (id == null)
		    return null;
	    OpenEndQuestion obj = (OpenEndQuestion) getHibernateTemplate().get(OpenEndQuestion.class, id);
	    if (obj == null)
	        throw new ObjectRetrievalFailureException(OpenEndQuestion.class, id);
	    return obj;
	}
	
	@Override
	public void saveOption(Option val) {
	    getHibernateTemplate().saveOrUpdate(val);
	}
	
	@Override
	public void removeOption(Option val) {
	    getHibernateTemplate().delete(val);
	}
	
	@Override
	public void removeOption(Long id) {
	    Option obj = findOptionById(id);
	    getHibernateTemplate().delete(obj);
	}
	
	@Override
	public Option findOptionById(Long id) {
		if (id == null)
		    return null;
	    Option obj = (Option) getHibernateTemplate().get(Option.class, id);
	    if (obj == null)
	        throw new ObjectRetrievalFailureException(Option.class, id);
	    return obj;
	}
	
	@Override
	public void saveQuestion(Question val) {
	    getHibernateTemplate().saveOrUpdate(val);
	}
	
	@Override
	public void removeQuestion(Question val) {
	    getHibernateTemplate().delete(val);
	}
	
	@Override
	public void removeQuestion(Long id) {
	    Question obj = findQuestionById(id);
	    getHibernateTemplate().delete(obj);
	}
	
	@Override
	public Question findQuestionById(Long id) {
		if (id == null)
		    return null;
	    Question obj = (Question) getHibernateTemplate().get(Question.class, id);
	    if (obj == null)
	        throw new ObjectRetrievalFailureException(Question.class, id);
	    return obj;
	}
	
	@Override
	public List<Question> findAllQuestion() {
		// Loads every Question with no filter and no ordering.
		return getHibernateTemplate().find("from Question");
	}
	
	@Override
	public List<Category> findCategoryList() {
		// No query runs; each call returns a new empty list.
		return new ArrayList<Category>();
	}
	
	@Override
	public void saveRatingScaleQuestion(RatingScaleQuestion val) {
	    getHibernateTemplate().saveOrUpdate(val);
	}
	
	@Override
	public void removeRatingScaleQuestion(RatingScaleQuestion val) {
	    getHibernateTemplate().delete(val);
	}
	
	@Override
	public void removeRatingScaleQuestion(Long id) {
	    RatingScaleQuestion obj = findRatingScaleQuestionById(id);
	    getHibernateTemplate().delete(obj);
	}
	
	@Override
	public RatingScaleQuestion findRatingScaleQuestionById(Long id) {
		if (id == null)
		    return null;
	    RatingScaleQuestion obj = (RatingScaleQuestion) getHibernateTemplate().get(RatingScaleQuestion.class, id);
	    if (obj == null)
	        throw new ObjectRetrievalFailureException(RatingScaleQuestion.class, id);
	    return obj;
	}
	
	@Override
	public void saveScaleChoiceQuestion(ScaleChoiceQuestion val) {
	    getHibernateTemplate().saveOrUpdate(val);
	}
	
	@Override
	public void removeScaleChoiceQuestion(ScaleChoiceQuestion val) {
	    getHibernateTemplate().delete(val);
	}
	
	@Override
	public void removeScaleChoiceQuestion(Long id) {
	    ScaleChoiceQuestion obj = findScaleChoiceQuestionById(id);
	    getHibernateTemplate().delete(obj);
	}
	
	@Override
	public ScaleChoiceQuestion findScaleChoiceQuestionById(Long id) {
		if (id == null)
		    return null;
	    ScaleChoiceQuestion obj = (ScaleChoiceQuestion) getHibernateTemplate().get(ScaleChoiceQuestion.class, id);
	    if (obj == null)
	        throw new ObjectRetrievalFailureException(ScaleChoiceQuestion.class, id);
	    return obj;
	}
	
	@Override
	public List<ScaleChoiceQuestion> findAllScaleChoiceQuestion() {
		// Loads every ScaleChoiceQuestion with no filter and no ordering.
		return getHibernateTemplate().find("from ScaleChoiceQuestion");
	}
	
	@Override
	public Long[] getIdsFromOptionList(List<Option> tlist) {
	    // A null list yields an empty array, and null elements are skipped, so [a, null, b] gives
	    // a two-element array in list order.
	    ArrayList<Long> al = new ArrayList<Long>();
	    if (tlist != null) {
	        for (int i = 0; i < tlist.size(); i++) {
	        	Option t = tlist.get(i);
	        	if (t != null) {
	        		al.add(t.getId());
	            }
	        }
	    }
	    Long lng[] = new Long[al.size()];
	   	al.toArray(lng);
	    return lng;
	}
	
	@Override
	public List<Option> getOptionListByIds(Long[] ids) {
	    ArrayList<Option> al = new ArrayList<Option>();
	    if (ids != null) {
	        for (int i = 0; i < ids.length; i++) {
	        	// A null id makes findOptionById return null and is skipped, but an id with no row
	        	// throws and aborts the whole call.
	        	Option t = findOptionById(ids[i]);
	            if (t != null) {
	        		al.add(t);
	            }
	            
	        }
	        return al;
	    } else {
	        return al;
	    } 
	}
	
	@Override
	public Long[] getIdsFromQuestionList(List<Question> tlist) {
	    ArrayList<Long> al = new ArrayList<Long>();
	    if (tlist != null) {
	        for (int i = 0; i < tlist.size(); i++) {
	        	Question t = tlist.get(i);
	        	if (t != null) {
	        		al.add(t.getId());
	            }
	            
	        }
	    }
	    Long lng[] = new Long[al.size()];
	   	al.toArray(lng);
	    return lng;
	}
	
	@Override
	public Long[] getQstnIdsFromSvyQuestionList(List<SvyQuestion> tlist) {
		// Null entries are skipped, but each non-null entry must have a question, since its id is
		// read through getQstn().
		ArrayList<Long> al = new ArrayList<Long>();
	    if (tlist != null) {
	    	for (int i = 0; i < tlist.size(); i++) {
	    		SvyQuestion t = tlist.get(i);
	    		if (t != null) {
	    			al.add(t.getQstn().getId());
	    		}	    		
	    	}
	    }
	    Long lng[] = new Long[al.size()];
	    al.toArray(lng);
	    return lng;
	}
	
	@Override
	public List<Question> getQuestionListByIds(Long[] ids) {
	    ArrayList<Question> al = new ArrayList<Question>();
	    if (ids != null) {
	        for (int i = 0; i < ids.length; i++) {
	        	// Null ids are dropped silently; an id with no row throws from findQuestionById.
	        	Question t = findQuestionById(ids[i]);
	            if (t != null) {
	        		al.add(t);
	            }
	            
	        }
	        return al;
	    } else {
	        return al;
	    } 
	}
	
	@Override
	public List<SvyQuestion> getSvyQuestionListByQuestionIds(Long[] ids) {
	    ArrayList<SvyQuestion> al = new ArrayList<SvyQuestion>();
	    if (ids != null) {
	        for (int i = 0; i < ids.length; i++) {
	        	Question t = findQuestionById(ids[i]);
	        	// The sequence number is the array index, fixed before nulls are filtered, so ids
	        	// [10, null, 12] produce entries numbered 0 and 2.
	        	SvyQuestion svyq = new SvyQuestion(new Integer(i), t);
	            if (t != null) {
	        		al.add(svyq);
	            }
	            
	        }
	        return al;
	    } else {
	        return al;
	    } 
	}
	
	@Override
	public void saveOptionBase(OptionBase val) {
	    getHibernateTemplate().saveOrUpdate(val);
	}
	
	@Override
	public void removeOptionBase(OptionBase val) {
	    getHibernateTemplate().delete(val);
	}
	
	@Override
	public void removeOptionBase(Long id) {
	    OptionBase obj = findOptionBaseById(id);
	    getHibernateTemplate().delete(obj);
	}
	
	@Override
	public OptionBase findOptionBaseById(Long id) {
		if (id == null)
	    	return null;
		OptionBase obj = (OptionBase) getHibernateTemplate().get(OptionBase.class, id);
	    if (obj == null)
	    	throw new ObjectRetrievalFailureException(OptionBase.class, id);
	    return obj;
	}
	
	@Override
	public List<OptionBase> findAllOptionBaseByMemberId(Long mid) {
		// The member id is written into the HQL; results group by kind and then run by seqNo, with
		// id breaking ties.
		return getHibernateTemplate().find("from OptionBase o where o.member="+mid+
				                              " order by kind, seqNo, id");
	}
	
	@Override
	public List<OptionBase> findOptionBaseItemListByKindAndMemberId(String kind, Long mid) {
		// Matches one kind for the member loaded by id and sorts the items by seqNo ascending.
		Criteria c = getHibernateSession().createCriteria(OptionBase.class)
	    .add(Expression.eq("kind", kind))
		.add(Expression.eq("member", this.findMemberById(mid)))
		.addOrder(Order.asc("seqNo"));
	    return c.list();
	}
		
	@Override
	public List findOptionBaseKindListByMemberId(Long mid) {
	    List<String> result = new ArrayList<String>();
	    try {
	    	// Returns each distinct kind string owned by the member, sorted alphabetically.
	    	String hsql = "select distinct o.kind from OptionBase as o where o.member="+mid+" order by o.kind";
	        Query query = getHibernateSession().createQuery(hsql);
	        result = query.list();
	    } catch (HibernateException ex) {
	        // The failure is logged only when error logging is enabled, and is always rethrown
	        // wrapped in an unchecked exception.
	        if (logger.isErrorEnabled()) {
	            logger.error(ex.getMessage(), ex);
	        }
	        throw new RuntimeException(ex); 
	    }
	    return result;		
	}
	
	@Override
	public List<Question> findQuestionListByCategoryAndMemberId(Long cid, Long memberId) {
		// The category and all its descendants found by findChildListByMemberId form the set a
		// question's category must fall in.
		Category root = this.findCategoryById(cid);
		List<Category> al = findChildListByMemberId(root, memberId);
		
		// Questions must also belong to the same member, and come back sorted by name.
		Criteria c = getHibernateSession().createCriteria(Question.class)
		             .add(Expression.in("category", al))
		             .add(Expression.eq("member", this.findMemberById(memberId)))
		             .addOrder(Order.asc("name"));

		return c.list();
	}
	
	@Override
	public void saveBulkAnswer(List<Answer> ansList) {
		// Each answer is inserted with save, never updated; a null list saves nothing.
		Session session = getHibernateSession();
		for (int i = 0; ansList != null && i < ansList.size(); i++) {
		    session.save(ansList.get(i));
		    // Because the test is i % 20 == 0, flushing happens after indices 0, 20, 40 and so on;
		    // with 45 answers, those at 41 to 44 stay pending for the session's normal flush.
		    // clear detaches everything in the session, including entities loaded before this
		    // call.
		    if (i % 20 == 0) {
		    //flush a batch of inserts and release memory:
		    	session.flush(); 
		    	session.clear();
		    }
		}
	}
	
	/**
	 * Swaps the hot-product order of two products. id1 gets no2 and id2 gets no1. This runs as
	 * plain JDBC on the session's connection, so Hibernate's cached entities do not see the new
	 * values. A failure is rethrown unchecked.
	 */
	public void updateHotProductSeqNo(Long id1, Integer no1, Long id2, Integer no2) {
	    Connection conn = null;
	    PreparedStatement ps = null;
	    try {
	    	// The connection comes from the current Hibernate session, so these updates share its
	    	// transaction context.
	    	conn = getHibernateSession().connection();
	        ps = conn.prepareStatement("update PRD_Product set hotProductSeqNo=? where id=?");
	        // One statement is reused with its parameters rebound; for id1=4, no1=1, id2=9, no2=3,
	        // row 4 gets 3 and row 9 gets 1.
	        ps.setInt(1, no2.intValue());
	        ps.setLong(2, id1.longValue());
	        ps.executeUpdate();
	        ps.setInt(1, no1.intValue());
	        ps.setLong(2, id2.longValue());
	        ps.executeUpdate();
	    } catch (Exception ex) {
	        throw new RuntimeException(ex);
	    } finally {
	        if (ps != null) {
	            try {
	                ps.close();
	            } catch (Exception e) {
	                e.printStackTrace();
	            }
	        }
	        if (conn != null) {
	            try {
	                conn.close();
	            } catch (Exception e) {
	                e.printStackTrace();
	            }
	        }
	    }
	    // This flush runs only after both updates succeed, since any failure above is rethrown
	    // first.
	    getHibernateSession().flush();
	}
	
	@Override
	public void updateSvyQuestionSeqNo(Long surveyId, Long id1, Integer no1, Long id2, Integer no2) {
		// An unknown survey id throws ObjectRetrievalFailureException before any sequence number
		// changes.
		Survey survey = this.findSurveyById(surveyId);
        
		Iterator<SvyQuestion> sq = survey.getSvyQuestion().iterator();
		while (sq.hasNext()) {
		    SvyQuestion svyq = sq.next();
		    // id1 is tested first, so if id1 equals id2 the matching entry gets no2; every entry
		    // whose question matches is updated, not just the first.
		    if (svyq.getQstn().getId().longValue() == id1.longValue()) {
		        svyq.setSeqNo(no2);
		    } else if (svyq.getQstn().getId().longValue() == id2.longValue()) {
		        svyq.setSeqNo(no1);
		    }
		}
		// The changed entries are persisted by handing the owning survey back to saveOrUpdate.
		getHibernateTemplate().saveOrUpdate(survey);
	}
	
    /**
     * This is the JDBC form of the same swap, keyed by question and survey. Errors are rethrown
     * unchecked, and the session's copies of these rows are not refreshed.
     */
    public void updateSvyQuestionSeqNo2(Long surveyId, Long id1, Integer no1, Long id2, Integer no2) {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = getHibernateSession().connection();
            // Filtering on surveyId as well as qstn limits the change to this survey's rows; id1's
            // row gets no2 and id2's row gets no1, and unlike the product swap no flush follows.
            ps = conn.prepareStatement("update SVY_SurveyQuestion set seqNo=? where qstn=? and surveyId=?");
            ps.setInt(1, no2.intValue());
            ps.setLong(2, id1.longValue());
            ps.setLong(3, surveyId);           
            ps.executeUpdate();
            ps.setInt(1, no1.intValue());
            ps.setLong(2, id2.longValue());
            ps.setLong(3, surveyId);
            ps.executeUpdate();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                try {
                    conn.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }	

	@Override
	public List<Answer> getAnswerBySurveyIdAndQuestionId(Long sid, Long qid) {
		// Keeps only answers whose ans is neither null nor empty, matching the survey and question
		// by the ids of those associations; no ordering is applied.
		Criteria c = getHibernateSession().createCriteria(Answer.class)
			        .add(Expression.isNotNull("ans"))
	                .add(Expression.ne("ans",""))
				    .add(Expression.eq("survey.id", sid))
				    .add(Expression.eq("question.id", qid));
		return c.list();
	}
	
}
