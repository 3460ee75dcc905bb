package com.base.value;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the persistent value classes, each identified by a Long id.
 */
public abstract class BaseObject implements Serializable{
	private static final long serialVersionUID = 1L;

	public abstract Long getId();

	/**
	 * Saved objects of one class are equal when their ids are, so lists loaded in different
	 * sessions can be compared; unsaved ones only equal themselves.
	 */
	public boolean equals(Object obj){
		// Classes must match exactly, so a Member and a Unit that both have id 5 are not equal.
		if( getId() == null || obj == null || obj.getClass() != getClass() )
			return this == obj;
		return getId().equals(((BaseObject) obj).getId());
	}

	public int hashCode(){
		// Matches equals: an unsaved object hashes by identity, so its hash changes once it gets
		// an id.
		return getId() == null ? System.identityHashCode(this) : getId().hashCode();
	}

	/**
	 * A null list gives an empty array; null elements are skipped.
	 */
	public static Long[] getIds(List<? extends BaseObject> lst){
		ArrayList<Long> al = new ArrayList<Long>();
		if( lst != null ){
			for(BaseObject obj : lst){
				// An element that has no id still adds a null entry.
				if( obj != null )
					al.add(obj.getId());
			}
		}
		return al.toArray(new Long[al.size()]);
	}
}
