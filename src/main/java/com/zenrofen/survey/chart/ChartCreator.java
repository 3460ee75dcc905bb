/*
 * Turns one SummarizedAnswer into a horizontal bar chart. Each option's summed value becomes a bar
 * labelled with its text, and the question text becomes the title. One font and colour, given at
 * construction, style the title and the tick labels of both axes. getPredictImageHeight lets a
 * caller size the image so every bar gets room.
 */
package com.zenrofen.survey.chart;

import com.zenrofen.survey.value.SummarizedAnswer;
import com.zenrofen.survey.value.SummarizedOption;

import java.awt.Color;
import java.awt.Font;

import org.apache.commons.lang.StringUtils;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.Axis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * Draws a summary as a horizontal bar chart: one bar per option, titled with the question text.
 */
public class ChartCreator {
	private static final int BAR_HEIGHT = 30;
	private static final int MARGIN_HEIGHT = 100;

	private SummarizedAnswer summarizedAnswer;
	private Font font;
	private Color fontColor;

	public ChartCreator(SummarizedAnswer summarizedAnswer, String fontName, int fontSize, String fontColor){
		this.summarizedAnswer = summarizedAnswer;
		this.font = new Font(fontName, Font.PLAIN, fontSize);
		// Color.decode reads the text as an integer such as "#336699" or "0x336699". Text it
		// cannot read throws NumberFormatException.
		this.fontColor = Color.decode(fontColor);
	}

	public JFreeChart createChart(int width, int height){
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		for(SummarizedOption so : summarizedAnswer.getData())
			dataset.addValue(so.getData(), "", StringUtils.defaultString(so.getText()));

		JFreeChart chart = ChartFactory.createBarChart(summarizedAnswer.getQuestionText(), null, null,
				dataset, PlotOrientation.HORIZONTAL, false, false, false);
		chart.getTitle().setFont(font);
		chart.getTitle().setPaint(fontColor);
		CategoryPlot plot = chart.getCategoryPlot();
		for(Axis axis : new Axis[]{plot.getDomainAxis(), plot.getRangeAxis()}){
			axis.setTickLabelFont(font);
			axis.setTickLabelPaint(fontColor);
		}
		return chart;
	}

	/**
	 * The height the bars need, one BAR_HEIGHT each beside the title and axis.
	 */
	public int getPredictImageHeight(){
		// For example, four options give 100 + 30 * 4 = 220 pixels.
		return MARGIN_HEIGHT + BAR_HEIGHT * summarizedAnswer.getData().size();
	}
}
