/*
 * Tests StudentDao against the database reached through ConnectionUtil. Before each test the
 * student table is reset to exactly ids 7 and 42 in one committed transaction. The tests expect
 * lookups of present and absent ids to be handled, and expect failing queries to return empty
 * results while closing every session they open.
 */
package com.velnerio.student.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.velnerio.student.data.StudentModel;
import com.velnerio.student.util.ConnectionUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.hibernate.Session;
import org.hibernate.stat.Statistics;
import org.junit.Before;
import org.junit.Test;

public class StudentDaoTest {

	@Before
	public void storeTwoStudents(){
		Session session = ConnectionUtil.createSession();
		session.beginTransaction();
		// The bulk HQL delete runs first so rows left by earlier tests cannot push the count past
		// 2.
		session.createQuery("delete from StudentModel").executeUpdate();
		for(long id : new long[]{7, 42}){
			StudentModel student = new StudentModel();
			student.setStudentId(id);
			session.save(student);
		}
		session.getTransaction().commit();
		ConnectionUtil.closeSession(session);
	}

	@Test
	public void getAllListsEveryStoredStudent(){
		List<StudentModel> students = StudentDao.getAll();
		Set<Long> ids = new HashSet<Long>();
		for(StudentModel student : students){
			ids.add(student.getStudentId());
		}
		assertEquals(2, students.size());
		assertEquals(new HashSet<Long>(Arrays.asList(7L, 42L)), ids);
	}

	@Test
	public void getFindsTheStudentOrReturnsABlankModel(){
		assertEquals(42, StudentDao.get(42).getStudentId());
		StudentModel missing = StudentDao.get(5);
		assertNotNull(missing);
		// An absent id yields a non-null model left at the default id 0.
		assertEquals(0, missing.getStudentId());
	}

	@Test
	public void getAllAndGetCloseTheirSessionWhenTheQueryFails(){
		Session session = ConnectionUtil.createSession();
		Statistics stats = session.getSessionFactory().getStatistics();
		// Statistics are turned on after this session opened, so the counts compared below cover
		// only sessions opened afterwards, such as the DAO's.
		stats.setStatisticsEnabled(true);
		session.doWork(connection -> connection.createStatement().execute("rename table student to student_away"));
		try {
			assertEquals(0, StudentDao.getAll().size());
			assertEquals(0, StudentDao.get(42).getStudentId());
			assertEquals(stats.getSessionOpenCount(), stats.getSessionCloseCount());
		} finally {
			// This runs in finally so the table is restored for later tests even when an assertion
			// above fails.
			session.doWork(connection -> connection.createStatement().execute("rename table student_away to student"));
			ConnectionUtil.closeSession(session);
		}
	}
}
