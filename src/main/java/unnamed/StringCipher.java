/*
 * decode and convert return their first argument unchanged and ignore the key. check is true for
 * any string that is neither null nor empty.
 */
package unnamed;

// No decoder: the hidden strings stay hidden, so each call hands back what it is given.
public class StringCipher {
    public String decode(String s, String key) {
        return s;
    }

    public String convert(String s, String key) {
        return s;
    }

    public boolean check(String s, String key) {
        return s != null && !s.isEmpty();
    }
}
