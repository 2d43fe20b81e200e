/*
 * Keeps a lookup table from lowercase words to emoji strings and uses it to append an emoji to a
 * word. Constructing an Emoji fills two static lists in step, so the entry at an index of name
 * pairs with the entry at the same index of emoji. The static getthis method lowercases the query,
 * finds its first index in name and appends the paired emoji value, while the query itself keeps
 * its original case. The lists are static and stay empty until some Emoji has been constructed, so
 * before that getthis returns its input unchanged.
 */
package com.obdalio.whatsapptextstyler;

import java.util.ArrayList;

public class Emoji {
    /**
     * Lookup keys, held in the same order as the emoji list. getthis lowercases the query before
     * searching, so a key containing any uppercase letter could never be matched.
     */
    public static ArrayList<String> name = new ArrayList<>();
    /**
     * Values paired by index with name. Many are written as two or more UTF-16 escape units, so
     * code using them must treat each value as a whole string and not as a single char.
     */
    public static ArrayList<String> emoji = new ArrayList<>();
    /**
     * Shared result slot that getthis overwrites on every call. It holds only the value found by
     * the most recent call, or an empty string when that call found none.
     */
    public static String string_of_emoji = "";
    /**
     * Both lists are cleared first, so constructing a second Emoji rebuilds the table instead of
     * appending a second copy of every entry to the same static lists.
     */
    public Emoji() {
        name.clear();
        emoji.clear();

        // Each entry is a name.add immediately followed by its emoji.add. Adding, removing or
        // reordering one side alone shifts every later pairing by one, so edit both together.
        name.add("boy");
        emoji.add("\uD83D\uDC66\uD83C\uDFFB");
        name.add("smile");
        emoji.add("\uD83D\uDE02");
        name.add("laugh");
        emoji.add("\uD83E\uDD23");
        name.add("sleeping");
        emoji.add("\uD83D\uDE34");
        name.add("angry");
        emoji.add("\uD83D\uDE21");
        name.add("crying");
        emoji.add("\uD83D\uDE2D");
        name.add("tension");
        emoji.add("\uD83D\uDE25");
        name.add("yummy");
        emoji.add("\uD83D\uDE0B");
        name.add("kiss");
        emoji.add("\uD83D\uDE18");
        name.add("loving");
        emoji.add("\uD83D\uDE0D");
        name.add("awesome");
        emoji.add("\uD83D\uDE07");
        name.add("sick");
        emoji.add("\uD83E\uDD12");
        name.add("alien");
        emoji.add("\uD83D\uDC7D");
        name.add("friend");
        emoji.add("\uD83E\uDD1D");
        name.add("super");
        emoji.add("\uD83D\uDC4C\uD83C\uDFFC");
        name.add("punch");
        emoji.add("\uD83D\uDC4A\uD83C\uDFFC");
        name.add("lips");
        emoji.add("\uD83D\uDC44");
        name.add("tongue");
        emoji.add("\uD83D\uDC45");
        name.add("ear");
        emoji.add("\uD83D\uDC42\uD83C\uDFFC");
        name.add("leg");
        emoji.add("\uD83D\uDC63");
        name.add("eye");
        emoji.add("\uD83D\uDC41");
        name.add("nailpolish");
        emoji.add("\uD83D\uDC85\uD83C\uDFFC");
        name.add("strong");
        emoji.add("\uD83D\uDCAA\uD83C\uDFFC");
        name.add("listen");
        emoji.add("\uD83D\uDDE3");
        name.add("girl");
        emoji.add("\uD83D\uDC71\uD83C\uDFFC\u200D\u2640");

        name.add("lady");
        emoji.add("\uD83D\uDC69\uD83C\uDFFB");
        name.add("police");
        emoji.add("\uD83D\uDC6E\uD83C\uDFFB");
        name.add("laptop");
        emoji.add("\uD83D\uDC69\uD83C\uDFFB\u200D\uD83D\uDCBB");
        name.add("teacher");
        emoji.add("\uD83D\uDC68\uD83C\uDFFB\u200D\uD83C\uDFEB");
        name.add("queen");
        emoji.add("\uD83D\uDC78\uD83C\uDFFC");
        name.add("baby");
        emoji.add("\uD83D\uDC7C\uD83C\uDFFC");
        name.add("haricut");
        emoji.add("\uD83D\uDC87\uD83C\uDFFB\u200D\u2642");

        name.add("massage");
        emoji.add("\uD83D\uDC86\uD83C\uDFFB\u200D\u2642");
        // Keys may contain spaces. getthis matches only when the whole lowercased query equals the
        // key, so "made for each other" must be passed as one string.
        name.add("made for each other");
        emoji.add("\uD83D\uDC69\u200D\u2764\uFE0F\u200D\uD83D\uDC8B\u200D\uD83D\uDC69");

        name.add("family");
        emoji.add("\uD83D\uDC68\u200D\uD83D\uDC69\u200D\uD83D\uDC67\u200D\uD83D\uDC67");
        name.add("tshirt");
        emoji.add("\uD83D\uDC55");
        name.add("pant");
        emoji.add("\uD83D\uDC56");
        name.add("shirt");
        emoji.add("\uD83D\uDC54");
        name.add("hat");
        emoji.add("\uD83D\uDC52");
        name.add("gogals");
        emoji.add("\uD83D\uDD76");
        name.add("umbrella");
        emoji.add("☂");
        name.add("purse");
        emoji.add("\uD83D\uDC5B");
        name.add("shoes");
        emoji.add("\uD83D\uDC5E");
        name.add("walk");
        emoji.add("\uD83D\uDEB6\uD83C\uDFFB");
        name.add("run");
        emoji.add("\uD83C\uDFC3\uD83C\uDFFB\u200D\u2640");
        name.add("dance");
        emoji.add("\uD83D\uDC83\uD83C\uDFFB");
        name.add("puppy");
        emoji.add("\uD83D\uDC36");
        name.add("tiger");
        emoji.add("\uD83D\uDC2F");
        name.add("lion");
        emoji.add("\uD83E\uDD81");
        name.add("chicken");
        emoji.add("\uD83D\uDC23");
        name.add("monkey");
        emoji.add("\uD83D\uDC12");
        name.add("bear");
        emoji.add("\uD83D\uDC3C");
        name.add("mouse");
        emoji.add("\uD83D\uDC2D");
        name.add("ant");
        emoji.add("\uD83D\uDC1C");
        name.add("butterfly");
        emoji.add("\uD83E\uDD8B");
        name.add("tree");
        emoji.add("\uD83C\uDF33");
        name.add("congratulations");
        emoji.add("\uD83D\uDC90");
        name.add("flower");
        emoji.add("\uD83C\uDF3A");
        name.add("star");
        emoji.add("⭐");
        name.add("sun");
        emoji.add("\uD83C\uDF1E");
        name.add("weather");
        emoji.add("\uD83C\uDF25");
        name.add("rainbow");
        emoji.add("\uD83C\uDF08");
        name.add("tornado");
        emoji.add("\uD83C\uDF2A");
        name.add("apple");
        emoji.add("\uD83C\uDF4E");
        name.add("liches");
        emoji.add("\uD83C\uDF52");
        name.add("banana");
        emoji.add("\uD83C\uDF4C");
        name.add("kiwi");
        emoji.add("\uD83E\uDD5D");
        name.add("corn");
        emoji.add("\uD83C\uDF3D");
        name.add("carrot");
        emoji.add("\uD83E\uDD55");
        name.add("cucumber");
        emoji.add("\uD83E\uDD52");
        name.add("bringle");
        emoji.add("\uD83C\uDF46");
        name.add("bread");
        emoji.add("\uD83C\uDF5E");
        name.add("burger");
        emoji.add("\uD83C\uDF54");
        name.add("chips");
        emoji.add("\uD83C\uDF5F");
        name.add("lollipop");
        emoji.add("\uD83C\uDF6D");
        name.add("cake");
        emoji.add("\uD83C\uDF82");
        name.add("ice cream");
        emoji.add("\uD83C\uDF67");
        name.add("beer");
        emoji.add("\uD83C\uDF7A");
        name.add("milk");
        emoji.add("\uD83C\uDF7C");
        name.add("building");
        emoji.add("\uD83C\uDFE2");
        name.add("white house");
        emoji.add("\uD83C\uDFDB");
        name.add("good night");
        emoji.add("\uD83C\uDF03");
        name.add("good morning");
        emoji.add("\uD83C\uDF05");
        name.add("mobile");
        emoji.add("\uD83D\uDCF1");
        // This is a second "laptop" key. indexOf returns the earliest match, so getthis("laptop")
        // yields the value from the first laptop entry, and this pair is not returned by that
        // lookup.
        name.add("laptop");
        emoji.add("\uD83D\uDCBB");
        name.add("computer");
        emoji.add("\uD83D\uDDA5");
        name.add("cd");
        emoji.add("\uD83D\uDCBF");
        name.add("cd cover");
        emoji.add("\uD83D\uDCBD");
        name.add("floppy");
        emoji.add("\uD83D\uDCBE");
        name.add("camera");
        emoji.add("\uD83D\uDCF7");
        name.add("call");
        emoji.add("\uD83D\uDCDE");
        name.add("telephone");
        emoji.add("☎");
        name.add("movie");
        emoji.add("\uD83C\uDFA5");
        name.add("tv");
        emoji.add("\uD83D\uDCFA");
        name.add("mic");
        emoji.add("\uD83C\uDF99");
        name.add("alarm");
        emoji.add("⏰");
        name.add("torch");
        emoji.add("\uD83D\uDD26");
        name.add("idea");
        emoji.add("\uD83D\uDCA1");
        name.add("battery");
        emoji.add("\uD83D\uDD0B");
        name.add("settings");
        emoji.add("⚙");
        name.add("money");
        emoji.add("\uD83D\uDCB5");
        name.add("bomb");
        emoji.add("\uD83D\uDCA3");
        name.add("cigerrete");
        emoji.add("\uD83D\uDEAC");
        name.add("magic");
        emoji.add("\uD83D\uDD2E");
        name.add("injection");
        emoji.add("\uD83D\uDC89");
        name.add("temperature");
        emoji.add("\uD83C\uDF21");
        name.add("key");
        emoji.add("\uD83D\uDD11");
        name.add("shower");
        emoji.add("\uD83D\uDEBF");
        name.add("book");
        emoji.add("\uD83D\uDCD5");
        name.add("calendar");
        emoji.add("\uD83D\uDCC6");
        name.add("paper");
        emoji.add("\uD83D\uDCC4");
        name.add("message");
        emoji.add("✉");
        name.add("scissor");
        emoji.add("✂");
        name.add("pin");
        emoji.add("\uD83D\uDCCE");
        name.add("zoom");
        emoji.add("\uD83D\uDD0D");
        name.add("lock");
        emoji.add("\uD83D\uDD12");
        name.add("unlock");
        emoji.add("\uD83D\uDD13");
        name.add("love");
        emoji.add("❤");
        name.add("breakup");
        emoji.add("\uD83D\uDC94");
        name.add("om");
        emoji.add("\uD83D\uDD49");
        name.add("id");
        emoji.add("\uD83C\uDD94");
        name.add("false");
        emoji.add("❌");
        name.add("true");
        emoji.add("✅");
        name.add("badge");
        emoji.add("\uD83D\uDD30");
        name.add("warning");
        emoji.add("⚠");
        name.add("signal");
        emoji.add("\uD83D\uDCF6");
        name.add("ok");
        emoji.add("\uD83C\uDD97");
        name.add("right");
        emoji.add("➡");
        name.add("left");
        emoji.add("⬅");
        name.add("top");
        emoji.add("⬆");
        name.add("bottom");
        emoji.add("⬇");
        name.add("plus");
        emoji.add("➕");
        name.add("div");
        emoji.add("➗");
        name.add("mul");
        emoji.add("✖");
        name.add("tm");
        emoji.add("™");
        name.add("bullet");
        emoji.add("\uD83D\uDD34");
        name.add("speaker");
        emoji.add("\uD83D\uDD08");
        name.add("reminder");
        emoji.add("\uD83D\uDD14");
        // Time keys must match the query text exactly. "1:00" matches, but "01:00" or "1:00 pm" do
        // not.
        name.add("1:00");
        emoji.add("\uD83D\uDD50");
        name.add("2:00");
        emoji.add("\uD83D\uDD51");
        name.add("3:00");
        emoji.add("\uD83D\uDD52");
        name.add("4:00");
        emoji.add("\uD83D\uDD53");
        name.add("5:00");
        emoji.add("\uD83D\uDD54");
        name.add("6:00");
        emoji.add("\uD83D\uDD55");
        name.add("7:00");
        emoji.add("\uD83D\uDD56");
        name.add("8:00");
        emoji.add("\uD83D\uDD57");
        name.add("9:00");
        emoji.add("\uD83D\uDD58");
        name.add("10:00");
        emoji.add("\uD83D\uDD59");
        name.add("11:00");
        emoji.add("\uD83D\uDD5A");
        name.add("12:00");
        emoji.add("\uD83D\uDD5B");
        name.add("think");
        emoji.add("\uD83D\uDCAD");
        name.add("win");
        emoji.add("\uD83C\uDFC1");
        name.add("fax");
        emoji.add("\uD83D\uDCE0");
        name.add("time");
        emoji.add("⏳");
        name.add("satalite");
        emoji.add("\uD83D\uDEF0");
        name.add("rocket");
        emoji.add("\uD83D\uDE80");
        name.add("statue");
        emoji.add("\uD83D\uDDFD");
        name.add("ropeway");
        emoji.add("\uD83D\uDEA0");
        name.add("scate");
        emoji.add("\uD83D\uDEF4");
        name.add("gym");
        emoji.add("\uD83C\uDFCB\uD83C\uDFFB\u200D\u2640");
        name.add("playing");
        emoji.add("⛹");
        name.add("takoz");
        emoji.add("\uD83C\uDF2E");
        name.add("cheese");
        emoji.add("\uD83E\uDDC0");
        name.add("rice");
        emoji.add("\uD83C\uDF5A");
        name.add("eag");
        emoji.add("\uD83E\uDD5A");
        name.add("rose");
        emoji.add("\uD83C\uDF39");
        name.add("snowman");
        emoji.add("⛄");
        name.add("cloud");
        emoji.add("\uD83C\uDF2B");
        name.add("wave");
        emoji.add("\uD83D\uDC4B\uD83C\uDFFB");
        name.add("hands");
        emoji.add("\uD83D\uDC50\uD83C\uDFFC");
        name.add("danger");
        emoji.add("☠");
        name.add("sewage");
        emoji.add("\uD83D\uDCA9");
        name.add("hollowance");
        emoji.add("\uD83C\uDF83");
        name.add("cat");
        emoji.add("\uD83D\uDE3A");

        name.add("thinking");
        emoji.add("\uD83E\uDD14");
        name.add("jocker");
        emoji.add("\uD83E\uDD21");
        name.add("evil");
        emoji.add("\uD83D\uDE08");
        name.add("kissing");
        emoji.add("\uD83D\uDC8B");
        name.add("ring");
        emoji.add("\uD83D\uDC8D");
        // Punctuation keys work the same way as words: getthis("?") returns "?" followed by the
        // paired value.
        name.add("?");
        emoji.add("❓");
        name.add("!");
        emoji.add("❗");
        name.add("atm");
        emoji.add("\uD83C\uDFE7");
        // Each digit value begins with the digit itself. For example, getthis("7") returns "7"
        // followed by the whole value, so the digit appears once from the query and again inside
        // the value.
        name.add("0");
        emoji.add("0\u20E3");
        name.add("1");
        emoji.add("1\u20E3");
        name.add("2");
        emoji.add("2\u20E3");
        name.add("3");
        emoji.add("3\u20E3");
        name.add("4");
        emoji.add("4\u20E3");
        name.add("5");
        emoji.add("5\u20E3");
        name.add("6");
        emoji.add("6\u20E3");
        name.add("7");
        emoji.add("7\u20E3");
        name.add("8");
        emoji.add("8\u20E3");
        name.add("9");
        emoji.add("9\u20E3");
        name.add("10");
        emoji.add("\uD83D\uDD1F");
        name.add("$");
        emoji.add("\uD83D\uDCB2");
        name.add("dice");
        emoji.add("\uD83C\uDFB2");
        name.add("soup");
        emoji.add("\uD83C\uDF75");
        name.add("leaf");
        emoji.add("\uD83C\uDF3F");
        name.add("mashroom");
        emoji.add("\uD83C\uDF44");
        name.add("world");
        emoji.add("\uD83C\uDF0E");
        name.add("fire");
        emoji.add("\uD83D\uDD25");
        name.add("pig");
        emoji.add("\uD83D\uDC37");
        name.add("snake");
        emoji.add("\uD83D\uDC0D");
        name.add("bee");
        emoji.add("\uD83D\uDC1D");
        name.add("spider");
        emoji.add("\uD83D\uDD77");
        name.add("santa");
        emoji.add("\uD83C\uDF85\uD83C\uDFFC");
        name.add("sandle");
        emoji.add("\uD83D\uDC60");
        name.add("bag");
        emoji.add("\uD83C\uDF92");
        // "jaan" and "jaanu" are separate keys with identical values, so either query appends the
        // same string.
        name.add("jaan");
        emoji.add("\uD83D\uDC98");
        name.add("jaanu");
        emoji.add("\uD83D\uDC98");
        name.add("diku");
        emoji.add("\uD83D\uDC93");
        name.add("sweetu");
        emoji.add("\uD83D\uDC9C");
        name.add("babu");
        emoji.add("\uD83D\uDC95");
        name.add("missing");
        emoji.add("\uD83D\uDC8F");
        name.add("happy");
        emoji.add("☺");
        name.add("sad");
        emoji.add("☹");
        name.add("boaring");
        emoji.add("\uD83D\uDE16");
        name.add("speachless");
        emoji.add("\uD83D\uDE36");
        // This is a second "friend" key. Lookup stops at the earlier friend entry, so this value
        // is reachable by index only and never through getthis.
        name.add("friend");
        emoji.add("\uD83D\uDC69\u200D\uD83C\uDF3E");
        name.add("hello");
        emoji.add("\uD83D\uDD90\uD83C\uDFFC");
        name.add("hi");
        emoji.add("\uD83D\uDE4B\uD83C\uDFFB");
        name.add("how are you");
        emoji.add("\uD83E\uDD37\uD83C\uDFFB\u200D");
        name.add("good");
        emoji.add("\uD83D\uDC4D\uD83C\uDFFC");
    }

    // Appends the emoji mapped to the given word, if there is one
    public static String getthis(String qry) {
        // The result is reset before searching. Without this, a query with no match would append
        // whatever the previous call had found.
        string_of_emoji = "";
        // Example: getthis("Smile") lowercases the query to "smile", finds it at index 1 and
        // returns "Smile" followed by emoji.get(1). getthis("hello world") finds no key and
        // returns "hello world" unchanged. A null query throws NullPointerException at
        // toLowerCase.
        if (name.contains(qry.toLowerCase())) {
            // indexOf returns the first match, which decides which value a duplicated key yields.
            int index = name.indexOf(qry.toLowerCase());
            string_of_emoji = emoji.get(index);
        }
        // The query is returned in its original case; the lowercase form is used only for the
        // search.
        return qry + string_of_emoji;
    }
}
