/*
 * Fixed catalog of report reasons. A static block builds one ReportType per code with its Chinese
 * label, getReportTypes hands out that list, and toString yields the label for display.
 */
package com.dalretec.modellib.data.model;

import java.util.ArrayList;
import java.util.List;

public class ReportType {

	/**
	 * Filled once, in the order of the codes 1 to 6 from ReportTypeCode.
	 */
	private static final List<ReportType> REPORT_TYPES = new ArrayList<>();

	static {
		REPORT_TYPES.add(new ReportType(ReportTypeCode.HARASSMENT, "骚扰信息"));
		REPORT_TYPES.add(new ReportType(ReportTypeCode.PORNOGRAPHY, "色情信息"));
		REPORT_TYPES.add(new ReportType(ReportTypeCode.GENDER_MISMATCH, "性别不符"));
		REPORT_TYPES.add(new ReportType(ReportTypeCode.SPAM_AD, "垃圾广告"));
		REPORT_TYPES.add(new ReportType(ReportTypeCode.IDENTITY_THEFT, "盗用他人资料"));
		REPORT_TYPES.add(new ReportType(ReportTypeCode.FRAUD, "诈骗"));
	}

	public static List<ReportType> getReportTypes() {
		// Returns the shared ArrayList itself, so a change made by one caller is seen by every
		// later caller.
		return REPORT_TYPES;
	}

	private ReportType(int type, String content) {
		this.type = type;
		this.content = content;
	}

	public int type;
	public String content;

	@Override
	public String toString() {
		return content;
	}

	public interface ReportTypeCode {
		int HARASSMENT = 1;
		int PORNOGRAPHY = 2;
		int GENDER_MISMATCH = 3;
		int SPAM_AD = 4;
		int IDENTITY_THEFT = 5;
		int FRAUD = 6;
		/**
		 * CUSTOM has no entry in the list, so getReportTypes never returns it.
		 */
		int CUSTOM = 0;
	}
}
