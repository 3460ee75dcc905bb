package com.common.value;

import com.base.value.BaseObject;

/**
 * A file uploaded with a form; the file itself is stored on disk under its id and name.
 */
public class UploadedFile extends BaseObject{
	private static final long serialVersionUID = 1L;

	private Long id;
	/**
	 * The name as uploaded; the stored copy is named id_name, using only the last path element.
	 */
	private String fileName;

	public Long getId(){
		return id;
	}

	public void setId(Long id){
		this.id = id;
	}

	public String getFileName(){
		return fileName;
	}

	public void setFileName(String fileName){
		this.fileName = fileName;
	}
}
