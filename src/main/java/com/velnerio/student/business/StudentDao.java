/*
 * Loads StudentModel records through Hibernate Criteria queries. Each call opens its own session
 * from ConnectionUtil and closes it in a finally block. Query failures are printed and swallowed,
 * so callers get an empty list or an unfilled model instead of an exception.
 */
package com.velnerio.student.business;

import com.velnerio.student.data.StudentModel;
import com.velnerio.student.util.ConnectionUtil;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class StudentDao {

	public static List<StudentModel> getAll(){
		// 1. create session from ConnectionUtil
		Session session = ConnectionUtil.createSession();
		// Pre-set so an empty list, not null, is returned if the query throws.
		List<StudentModel> studentList = new ArrayList<StudentModel>();
		try {
			// 3. create Criteria for Student model
			Criteria criteria = session.createCriteria(StudentModel.class);
			// 4. get list from Criteria 
			studentList = criteria.list();
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			// 5. close Session 
			ConnectionUtil.closeSession(session);
		}
		return studentList;
	}
	
	public static StudentModel get(long studentId){
		// 1. create session from ConnectionUtil
		Session session = ConnectionUtil.createSession();
		// Returned unchanged when no row matches or the query fails, so callers never receive
		// null.
		StudentModel studentModel = new StudentModel();
		
		try {
			// 3. create Criteria for Student model
			Criteria criteria = session.createCriteria(StudentModel.class);
			criteria.add(Restrictions.eq("studentId", studentId));
			List<StudentModel> studentList = criteria.list();
			
			// Only the first match is used; any further rows with the same studentId are ignored.
			if(studentList.size() > 0){
				studentModel = studentList.get(0);
			}
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			// 5. close Session 
			ConnectionUtil.closeSession(session);
		}
		return studentModel;
	}
}
