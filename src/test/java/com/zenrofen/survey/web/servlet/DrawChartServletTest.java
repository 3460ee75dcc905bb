/*
 * Checks that the chart servlet, given a directory through the JFreeChart_Temp_Directory init
 * parameter, writes back the file named by the fn parameter only when that file lies directly in
 * the directory. A chart inside it is returned, while a name reaching the parent folder and a name
 * with no file both give an empty body.
 */
package com.zenrofen.survey.web.servlet;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;

public class DrawChartServletTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String get(DrawChartServlet servlet, String fn) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setParameter("fn", fn);
		MockHttpServletResponse response = new MockHttpServletResponse();
		servlet.doGet(request, response);
		return response.getContentAsString();
	}

	@Test
	public void servesOnlyPlainFileNamesOfItsDirectory() throws Exception {
		File charts = folder.newFolder("charts");
		FileUtils.writeStringToFile(new File(charts, "svy1.png"), "chart", "UTF-8");
		// secret.txt sits in the parent folder, one level above the chart directory.
		FileUtils.writeStringToFile(folder.newFile("secret.txt"), "secret", "UTF-8");
		MockServletConfig config = new MockServletConfig();
		config.addInitParameter("JFreeChart_Temp_Directory", charts.getPath() + File.separator);
		DrawChartServlet servlet = new DrawChartServlet();
		servlet.init(config);

		assertEquals("chart", get(servlet, "svy1.png"));
		assertEquals("", get(servlet, "../secret.txt"));
		assertEquals("", get(servlet, "missing.png"));
	}
}
