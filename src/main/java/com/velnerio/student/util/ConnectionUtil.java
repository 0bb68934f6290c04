package com.velnerio.student.util;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

public class ConnectionUtil {

	// 1. create sessionFactory (singleton) variable
	static SessionFactory sessionFactory = null;
	static Configuration cfg = null;
	
	// 2. create reusable createConfiguration method
	public static void createConfiguration(){
		
		// 3. create configure from cfg file of Hibernate
		cfg = new Configuration().configure();
		// 4. create sessionFactory from created configure 
		sessionFactory =  cfg.buildSessionFactory();
		
	}
	
	/**
	 * The factory is built lazily on the first call and is then shared by every later session.
	 */
	public static Session createSession(){
		// 5. check sessionFactory
		if(sessionFactory == null){
			// 6. create sessionFactory
			createConfiguration();
		}
		
		// 7. open session from the sessionFactory
		Session session = sessionFactory.openSession();
		
		// 8. Check connection of the open session
		if(!session.isConnected()){
			// 9. if session is not connected then rebuild session factory
			closeSession(session);
			sessionFactory =  cfg.buildSessionFactory();
			session = sessionFactory.openSession();
		}
		return session;
	}
	
	/**
	 * An already closed session is skipped, and a HibernateException is printed rather than
	 * thrown, so callers need no handling.
	 */
	public static void closeSession(Session session){
		try {
			// 10. check session is opened or not then close
			if(session.isOpen()){
				session.close();
			}
		} catch (HibernateException e) {
			e.printStackTrace();
		}
	}
}
