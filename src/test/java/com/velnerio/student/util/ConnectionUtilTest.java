/*
 * Tests ConnectionUtil: sessions it creates start open and connected and share one session
 * factory, and closeSession closes a session and may be called again on one already closed.
 */
package com.velnerio.student.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.hibernate.Session;
import org.junit.Test;

public class ConnectionUtilTest {

	@Test
	public void createSessionOpensAConnectedSessionFromOneSharedFactory(){
		Session first = ConnectionUtil.createSession();
		Session second = ConnectionUtil.createSession();
		assertTrue(first.isOpen());
		assertTrue(first.isConnected());
		assertSame(first.getSessionFactory(), second.getSessionFactory());
		ConnectionUtil.closeSession(first);
		ConnectionUtil.closeSession(second);
	}

	@Test
	public void closeSessionClosesAndSkipsAnAlreadyClosedSession(){
		Session session = ConnectionUtil.createSession();
		ConnectionUtil.closeSession(session);
		assertFalse(session.isOpen());
		// A second close on the same session must not throw.
		ConnectionUtil.closeSession(session);
	}
}
