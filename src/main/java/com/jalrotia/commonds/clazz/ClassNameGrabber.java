/*
 * Builds a type's fully qualified name from Java source text by scanning lines, not by parsing.
 * The byte overload decodes the bytes as UTF-8 and hands the text to the String overload. That
 * overload finds the first package declaration, then scans the lines after it for the first type
 * declaration and takes the word after its type keyword. If either part cannot be found, it throws
 * IllegalStateException.
 */
package com.jalrotia.commonds.clazz;

import com.google.common.collect.Sets;

import java.io.CharArrayReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 获取class全限定名工具
 *
 */
public class ClassNameGrabber {
    
    /**
     * Optional modifiers in this fixed order, then a type keyword and whitespace; find() lets it
     * match anywhere in the line, and it is only tried after the cheaper set checks pass.
     */
    public static final Pattern CLASS_NAME_PATTERN = Pattern.compile("\\s*(public\\s+|protected\\s+|private\\s+)?(static\\s+)?(final\\s+|abstract\\s+)?(static\\s+)?(class|interface|enum|@interface)\\s+");
    
    /**
     * A line is a declaration candidate only when its first word is in this set.
     */
    public static final Set<String> CLASS_NAME_LINE_PREFIX_SET = Sets.newHashSet("public", "protected", "private", "static", "final", "abstract", "class", "interface", "enum", "@interface");
    
    /**
     * Type keywords; a candidate must contain one, and the class name is the word right after the
     * first one found.
     */
    public static final Set<String> JAVA_FILE_TYPE = Sets.newHashSet("class", "interface", "enum", "@interface");
    
    /**
     * 从源代码中获取class的全限定名
     *
     * @param sourceCodeBytes the source code bytes
     * @return the string
     * @throws java.lang.IllegalStateException packageName获取不到, className获取不到
     */
    public static String obtainFromSourceCode(byte[] sourceCodeBytes) {
        return obtainFromSourceCode(new String(sourceCodeBytes, StandardCharsets.UTF_8));
    }
    
    /**
     * 从源代码中获取class的全限定名
     *
     * @param sourceCode the source code
     * @return the string
     * @throws java.lang.IllegalStateException packageName获取不到, className获取不到
     */
    public static String obtainFromSourceCode(String sourceCode) {
        List<String> lines;
        try {
            lines = IOUtils.readLines(new CharArrayReader(sourceCode.toCharArray()));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot readLines from follow sourceCode: \n" + sourceCode, e);
        }
        // ---------------------------------- step1、获取package ----------------------------------
        String packageName = null;
        // Ends as the 1-based number of the package line, which as a 0-based index is the line
        // after it: with the package on the third line it stops at 3, so the next scan starts at
        // lines.get(3).
        int packageNameLine = 1;
        for (String line : lines) {
            // Text from the first slash on is dropped, which removes line comments and the start
            // of block comments.
            int idx = line.indexOf("/");
            if (idx >= 0) {
                line = line.substring(0, idx);
            }
            line = line.trim().replace("\\r", "").replace("\\n", "");
            // The whole declaration must sit on one line ending in a semicolon; "package com.a.b;"
            // yields "com.a.b".
            if (line.startsWith("package") && line.endsWith(";")) {
                packageName = line.substring("package".length(), line.length() - 1).trim();
                break;
            }
            packageNameLine++;
        }
        if (packageName == null) {
            throw new IllegalStateException("Cannot parse packageName from follow sourceCode: \n" + sourceCode);
        }
        // ---------------------------------- step2、获取className ----------------------------------
        String className = null;
        // Collects every candidate line seen, only to enrich the failure message.
        StringBuilder suspectLine = new StringBuilder(4);
        for (int i = packageNameLine; i < lines.size(); i++) {
            String line = lines.get(i);
            int idx = line.indexOf("/");
            if (idx >= 0) {
                line = line.substring(0, idx);
            }
            line = line.trim().replace("\\r", "").replace("\\n", "");
            if (StringUtils.isBlank(line)) {
                continue;
            }
            List<String> segment = Arrays.stream(line.split(" ")).map(String::trim).filter(StringUtils::isNotBlank).collect(Collectors.toList());
            String head = segment.get(0);
            boolean suspect = CLASS_NAME_LINE_PREFIX_SET.contains(head) && segment.stream().anyMatch(JAVA_FILE_TYPE::contains);
            if (suspect) {
                suspectLine.append(line).append("\n");
            }
            // Only the first line passing both tests is examined; the outer loop ends there even
            // if no word follows the type keyword, leaving className null.
            if (suspect && CLASS_NAME_PATTERN.matcher(line).find()) {
                boolean preSegmentIsType = false;// 看段是否为class、interface、enum、@interface
                Iterator<String> iterator = segment.iterator();
                while (iterator.hasNext()) {
                    String seg = iterator.next();
                    if (preSegmentIsType) {
                        // Type parameters and an attached brace are cut off, so "Foo<T>" and
                        // "Foo{" become "Foo".
                        int nameEndIndex = StringUtils.indexOfAny(seg, "<{");
                        if (nameEndIndex >= 0) {
                            seg = seg.substring(0, nameEndIndex);
                        }
                        // For "public final class Foo<T> extends Bar {" the word after "class" is
                        // "Foo<T>", trimmed to "Foo".
                        className = seg;
                        break;
                    }
                    preSegmentIsType = JAVA_FILE_TYPE.contains(seg);
                }
                break;
            }
        }
        // Blank covers both no match and a name cut to empty, such as a word that begins with "<".
        if (StringUtils.isBlank(className)) {
            throw new IllegalStateException("Cannot parse className from sourceCde." + (suspectLine.length() == 0 ? "" : "suspectLine:\n" + suspectLine) + "\nsourceCode:\n" + sourceCode);
        }
        return packageName + "." + className;
    }
}
