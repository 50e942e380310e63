/*
 * Maps the weekdays to Chinese names, English short names and a 1-based index that starts at
 * Sunday.
 */
package com.fenvevo.base.enums;

import lombok.Getter;

@Getter
public enum WeekEnum {

    SUNDAY("星期日", "Sun",1),
    MONDAY("星期一", "Mon",2),
    TUESDAY("星期二", "Tue", 3),
    WEDNESDAY("星期三", "Wed", 4),
    THURSDAY("星期四", "Thu", 5),
    FRIDAY("星期五", "Fri", 6),
    SATURDAY("星期六", "Sat", 7),
    ;
    private String chineseName;
    private String englishName;
    private int index;

    /**
     * Linear search over values(); any index outside 1 to 7 returns null, so callers must check
     * the result before calling getters.
     */
    public static WeekEnum get(int index){
        for(WeekEnum w:WeekEnum.values()){
            if(w.getIndex() == index){
                return w;
            }
        }
        return null;
    }

    WeekEnum(String chineseName, String englishName, int index) {
        this.chineseName = chineseName;
        this.englishName = englishName;
        this.index = index;
    }


    /**
     * Index 3 is Tuesday, so this prints 星期二 and Tue.
     */
    public static void main(String[] args) {
        System.out.println(get(3).getChineseName());
        System.out.println(get(3).getEnglishName());
    }
}
