/*
 * Streams a file named by the fn parameter from a temp directory to the response, as chart images
 * are served. GET and POST both go to doAction. The directory comes from the
 * JFreeChart_Temp_Directory init parameter and defaults to "./".
 */
package com.zenrofen.survey.web.servlet;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DrawChartServlet extends HttpServlet implements Serializable{

	private static final long serialVersionUID = 1L;
	public void doGet(HttpServletRequest request,HttpServletResponse response)
		throws ServletException, IOException{
		doAction(request,response);
	}
	
	public void doPost(HttpServletRequest request,HttpServletResponse response)
		throws ServletException, IOException{
		doAction(request,response);
	}
	
	public void doAction(HttpServletRequest request,HttpServletResponse response)
		throws ServletException, IOException{
		try{
				// The directory and name are joined by plain concatenation, so a configured
				// directory needs its trailing separator.
				String tempFilePath = this.getInitParameter("JFreeChart_Temp_Directory");
				if(tempFilePath==null || tempFilePath.length()==0)
					tempFilePath = "./";
				String fileName = request.getParameter("fn");
				// only plain file names inside the temp directory are served
				if(fileName!=null && fileName.length()!=0
						&& fileName.indexOf('/')<0 && fileName.indexOf('\\')<0 && !fileName.contains("..")){
					// Copies one byte at a time until read returns -1; both streams are closed
					// even if copying fails.
					OutputStream ostream = response.getOutputStream();
					FileInputStream fis = new FileInputStream(tempFilePath+fileName);
					try{
						int c;
						while((c=fis.read())!=-1){
							ostream.write(c); 
						}
					}
					finally{
						fis.close();
						ostream.close();
					}
				}
				else{
					throw new Exception("file name not found");
				}
		}
		catch(Exception ex){
			 // Any failure, including a missing or rejected name, is printed and answered with 404
			 // unless output was already committed.
			 ex.printStackTrace();
			 if(!response.isCommitted())
				 response.sendError(HttpServletResponse.SC_NOT_FOUND);
		}
	}
}
