package com.norsaren.uddi;

/**
 * UDDI error code names of the error numbers the registry reports.
 */
public class ErrorCodes {

	public static String getErrCode(int errNo) {
		switch (errNo) {
		case 0: return "E_success";
		case 10020: return "E_nameTooLong";
		case 10030: return "E_tooManyOptions";
		case 10050: return "E_unsupported";
		case 10120: return "E_authTokenRequired";
		case 10140: return "E_userMismatch";
		case 10150: return "E_unknownUser";
		case 10210: return "E_invalidKeyPassed";
		default: return "E_fatalError";
		}
	}
}
