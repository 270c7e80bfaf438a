/*
 * Holds the short and full pinyin spellings and the matched characters, all starting as empty
 * strings.
 */
package com.ixriria.aumall.modules.home_brand.brand.pinyi;

public class SortToken {
	//  简拼
    public String simpleSpell;  
    //  全拼 
    public String wholeSpell;  
    //  所属字符
    public String chName;

    public SortToken() {  
        simpleSpell = "";  
        wholeSpell = "";  
        chName = "";  
    }  
}
