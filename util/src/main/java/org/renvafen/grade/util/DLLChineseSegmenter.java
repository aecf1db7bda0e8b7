package org.renvafen.grade.util;

import java.io.File;

public class DLLChineseSegmenter {
	// Loads the native segmentation library from the working directory
	static {
		try {
			// Resolves against the working directory, not the class location, so the DLL must sit
			// where the JVM starts.
			System.load(new File(".").getCanonicalPath()
					+ File.separator + "wsmediator_dll.dll");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	private native static String doChineseSegDLL(String data);
	private native static void deleteNativeWSInstance();
	
	public static String doChineseSeg(String original_data) {
		try {
			return doChineseSegDLL(original_data);
		} catch (Exception ex) {
			// Callers get the failure, not this text in place of segmented output.
			throw new RuntimeException("Error on invoking DLL for Chinese segmentation", ex);
		}
	}
	
	
    public static void main(String[] args) {
    	String tmp = "Google 昨天晚上已經成為熱帶性低氣壓，test,,, 是new否形成颱風影響台灣，最快週末確定。";
    	String result = doChineseSeg(tmp);
    	System.out.println("<Java 1> " + result);
    	
    	String tmp2 = "目前預設是未使用自訂辭典，要使用自訂辭典";
    	String result2 = doChineseSeg(tmp2);
    	System.out.println("<Java 2> " + result2);
    	
    	String tmp3 = "土石流土石流一辭在岩石詞彙中泛指大量水分之碎屑物搬運流動有一半以上的固體材料若顆粒大小超過沙粒大小或含大量粗礫的岩石碎  通常山崩落石造成大大小小的石塊泥土如果雨水降臨與之混合後順著地表斜坡下滑移動或流動滾滾土石流常造成嚴重 ";
    	String result3 = doChineseSeg(tmp3);
    	System.out.println("<Java 3> " + result3);
    }
}
