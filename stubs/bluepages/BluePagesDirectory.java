/*
 * Stand-in for the corporate person directory (an LDAP directory not available here).
 * It reads its people from a data file: the file the system property bluepages.file names, else
 * bluepages/directory.txt on the class path, else stubs/bluepages/directory.txt under the working
 * directory. One person a line, fields separated by '|', each field KEY=VALUE; NAME holds
 * "LAST,FIRST", INTERNET the e-mail address. Lines starting with '#' are comments.
 */
package bluepages;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Person look-up of the directory stand-in: each person is a map of property name to value.
 */
public final class BluePagesDirectory {

    private static List<Map<String, String>> c_people = null;

    private BluePagesDirectory() {
    }

    /**
     * The people whose property matches the pattern, ignoring case; '*' in the pattern matches
     * any text.
     */
    public static synchronized List<Map<String, String>> search(String _strProperty, String _strPattern) {
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        String strRegex = "(?i)\\Q" + _strPattern.replace("*", "\\E.*\\Q") + "\\E";
        for (Map<String, String> person : people()) {
            String strValue = person.get(_strProperty.toUpperCase());
            if (strValue != null && strValue.matches(strRegex)) {
                list.add(person);
            }
        }
        return list;
    }

    private static List<Map<String, String>> people() {
        if (c_people == null) {
            c_people = new ArrayList<Map<String, String>>();
            String strFile = System.getProperty("bluepages.file");
            try (InputStream in = strFile != null ? new FileInputStream(strFile) : open()) {
                BufferedReader br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                for (String strLine = br.readLine(); strLine != null; strLine = br.readLine()) {
                    if (strLine.trim().length() == 0 || strLine.trim().startsWith("#")) {
                        continue;
                    }
                    Map<String, String> person = new HashMap<String, String>();
                    for (String strField : strLine.split("\\|")) {
                        int i = strField.indexOf('=');
                        if (i > 0) {
                            person.put(strField.substring(0, i).trim().toUpperCase(), strField.substring(i + 1).trim());
                        }
                    }
                    c_people.add(person);
                }
            } catch (IOException x) {
                System.err.println("BluePagesDirectory: cannot read the directory file: " + x);
            }
        }
        return c_people;
    }

    private static InputStream open() throws IOException {
        InputStream in = BluePagesDirectory.class.getResourceAsStream("/bluepages/directory.txt");
        return in != null ? in : new FileInputStream("stubs/bluepages/directory.txt");
    }
}
