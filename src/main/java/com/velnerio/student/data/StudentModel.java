/*
 * JPA entity for the student table whose only mapped state is the long primary key studentId, 0
 * until set.
 */
package com.velnerio.student.data;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "student")
public class StudentModel {

	@Id
	private long studentId;

	public long getStudentId(){
		return studentId;
	}

	public void setStudentId(long studentId){
		this.studentId = studentId;
	}
}
