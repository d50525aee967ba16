/*
 * Scans text for any character in a list taken from RareCharCache and reports the outcome as a
 * SelectableItem, selected and holding the first matched character on a hit. checkUserIdentity
 * applies that scan to the current user's nickname and user name.
 */
package com.elveza.android.fund.cashpalm.filter;

import android.content.Context;

import com.elveza.android.fund.bean.fundtrade.SelectableItem;
import com.elveza.android.fund.funduser.util.rarechar.RareCharCache;
import com.elveza.android.fund.funduser.util.rarechar.RareCharLoader;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.FundRequestManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SensitiveWordChecker {

    /**
     * 根据正则表达式查找敏感字符
     * @param cont 待检查的文本
     * @return 包含敏感字符时 isSelected 为 true，并带有匹配到的字符
     */
    public static SelectableItem findSensitiveWord(String cont, Context context)
    {

        SelectableItem item = new SelectableItem();

        String sets = RareCharCache.getInstance().loadRareList(context).toString();

        // A blank cache result triggers one load from assets and one retry; the retry test doesn't
        // trim, so a whitespace-only list goes on into the pattern.
        if (null == sets || sets.trim().equals(""))
        {
            RareCharLoader loader = new RareCharLoader(context);
            loader.loadRareCharsFromAssets();

            sets = RareCharCache.getInstance().loadRareList(context).toString();
            if (null == sets || sets.equals("")){
                return item;
            }
        }

        // Each listed character becomes one alternative: the list "ab" gives [ab], and find on
        // "xbz" matches "b".
        String regex = "[" + sets + "]";

        try
        {
            Pattern   p = Pattern.compile(regex);
            Matcher m = p.matcher(cont);
            boolean result = m.find();
            item.setSelected(result);
            if(result){
                item.setContent(m.group());
            }
        }
        catch(Exception e)
        {

            // When compile or matcher throws, including for a null cont, setSelected is never
            // reached and the item returns as constructed.
            FundRequestManager.getInstance(context).writeClientLog(e.getMessage());
            e.printStackTrace();

        }

        return item;
    }

    public static SelectableItem checkUserIdentity(Context context){
        SelectableItem item = null;
        SelectableItem nickItem = findSensitiveWord(AccountManager.getInstance().getUser().getNickName(context), context);
        SelectableItem userNameItem = findSensitiveWord(AccountManager.getInstance().getUser().getUserName(context), context);

        // Both names are always scanned; a nickname hit wins over a user-name hit, and with no hit
        // a fresh item is returned, so the result is never null.
        if (nickItem.isSelected() || userNameItem.isSelected()){
            if (nickItem.isSelected()){
                item = nickItem;
            } else if (userNameItem.isSelected()){
                item = userNameItem;
            }
        } else {
            item = new SelectableItem();
        }

        return item;
    }
}
