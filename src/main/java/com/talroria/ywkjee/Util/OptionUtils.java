package com.talroria.ywkjee.Util;

/**
 * Maps the labels shown in pickers and filter menus to the codes the server takes.
 */
public class OptionUtils {

    // 兼职类型 (part_resume intention)
    public static String optionSortNo(String tx) {
        String[] sorts = {"类型不限", "促销导购", "传单派发", "服务员", "家教", "客服", "礼仪模特", "快递配送", "其他"};
        for (int i = 0; i < sorts.length; i++) {
            if (sorts[i].equals(tx)) {
                // The array index is the code: 类型不限 0, 促销导购 1 … 其他 8. Changing the array order
                // changes the codes sent.
                return i + "";
            }
        }
        // An unknown or null label gives 0, the same code as 类型不限.
        return "0";
    }

    // 学历, the same codes as the resume search
    public static String optionEduNo(String tx) {
        String[] edus = {"学历不限", "初中", "高中", "中专", "大专", "本科", "硕士", "博士"};
        for (int i = 0; i < edus.length; i++) {
            if (edus[i].equals(tx)) {
                // Codes go in steps of ten: 初中 10, 高中 20 … 博士 70.
                return (i * 10) + "";
            }
        }
        return "0";
    }

    // 保证金类型: 单份 1, 全款 2
    public static String optionDepositNo(String tx) {
        // Any other label, including null, gives 1. The same holds for the two methods below.
        return "全款".equals(tx) ? "2" : "1";
    }

    // 快速接单: 手动确认 1, 免确认 2
    public static String optionQuickNo(String tx) {
        return "免确认".equals(tx) ? "2" : "1";
    }

    // 是否分期: 不分期 1, 分期 2
    public static String optionInstallmentNo(String tx) {
        return "分期".equals(tx) ? "2" : "1";
    }

    /**
     * free_time code to cell of the 4 x 8 time grid (row 0 is the header, column 0 the day).
     * Codes run 1..21 day by day: 周一上午 1, 周一中午 2, 周一下午 3, 周二上午 4 ... 周日下午 21.
     */
    public static int getChoose2(int code) {
        int day = (code - 1) / 3 + 1;
        int slot = (code - 1) % 3 + 1;
        // For example, code 4 (周二上午) gives day 2, slot 1 and cell 9; code 21 gives 7 * 4 + 3 = 31,
        // the last of the 32 cells. Only codes 1..21 land on slot cells.
        return day * 4 + slot;
    }
}
