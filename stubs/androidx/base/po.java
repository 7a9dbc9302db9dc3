// Stand-in for the HTML library code the app carries under short names: an element of a parsed page, over jsoup.
package androidx.base;

import org.jsoup.nodes.Element;

import java.util.ArrayList;

public class po {
    public final Element a;

    public po(Element a) {
        this.a = a;
    }

    private static po of(Element element) {
        return element == null ? null : new po(element);
    }

    public ArrayList<po> g(String css) {
        ArrayList<po> matches = new ArrayList<>();
        for (Element element : a.select(css)) matches.add(new po(element));
        return matches;
    }

    public po h(String css) {
        return of(a.selectFirst(css));
    }

    public String y() {
        return a.text();
    }

    public String b(String attribute) {
        return a.attr(attribute);
    }

    public String u() {
        return a.data();
    }

    public po v() {
        return of(a.nextElementSibling());
    }

    public po l() {
        return of(a.parent());
    }
}
