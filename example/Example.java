/*
 * Runs a small demo of the library: it makes an AES key, encrypts a mixed Chinese and ASCII string
 * and decrypts it again, then ranks three scores with Ranker's default instance and prints each
 * rank. Finally it pulls a qualified class name out of a source string.
 */
import com.jalrotia.commonds.clazz.ClassNameGrabber;
import com.jalrotia.commonds.rank.Rankable;
import com.jalrotia.commonds.rank.Ranker;
import com.jalrotia.commonds.security.AES;

import java.util.Arrays;
import java.util.List;

/**
 * 示例: AES加解密、排名、从源码获取类名
 */
public class Example {
    
    /**
     * Compares by value only, in ascending order. The ranker writes each element's position into
     * rank through fillRank.
     */
    static class Score implements Rankable<Score> {
        final String name;
        final int value;
        int rank;
        
        Score(String name, int value) {
            this.name = name;
            this.value = value;
        }
        
        @Override
        public int compareTo(Score o) {
            return Integer.compare(value, o.value);
        }
        
        @Override
        public int obtainRank() {
            return rank;
        }
        
        @Override
        public void fillRank(int rank) {
            this.rank = rank;
        }
    }
    
    public static void main(String[] args) throws Exception {
        String key = AES.generateKey();
        String cipherText = AES.encrypt("你好, commonds", key);
        System.out.println("AES: " + cipherText + " -> " + AES.decrypt(cipherText, key));
        
        // As RankerTest's default case shows, false yields the list from the highest value down,
        // with tied values sharing a rank and the next rank skipped. So amy and cat both get 1 and
        // bob gets 3.
        List<Score> ranking = Ranker.<Score>defaultInstance().generateRankingList(
                Arrays.asList(new Score("amy", 90), new Score("bob", 75), new Score("cat", 90)), false);
        for (Score s : ranking) {
            System.out.println("rank " + s.rank + ": " + s.name + " " + s.value);
        }
        
        // Prints demo.app.Main: the package is joined to the first type's name, and the type
        // parameter <T> is dropped.
        System.out.println("class: " + ClassNameGrabber.obtainFromSourceCode("package demo.app;\n\npublic class Main<T> {\n}\n"));
    }
}
