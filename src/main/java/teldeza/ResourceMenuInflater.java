/*
 * Inflates a menu as usual, through the delegate when one is given, then reads the same menu XML
 * again and sets titles stored as resource ids directly on the inflated items. applyMenuTitles
 * tracks each item's position path while parsing and follows that path through the Menu and its
 * submenus, so the XML and the inflated menu must list their items in the same order.
 */
package teldeza;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import org.xmlpull.v1.XmlPullParser;

public final class ResourceMenuInflater extends MenuInflater {

    public Context context;
    public MenuInflater delegate;

    public ResourceMenuInflater(Context context, MenuInflater delegate) {
        super(context);
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public void inflate(int menuRes, Menu menu) {
        if (delegate != null) {
            delegate.inflate(menuRes, menu);
        } else {
            super.inflate(menuRes, menu);
        }
        // Runs after inflation so that the items it looks up already exist in menu.
        applyMenuTitles(context, menuRes, menu, null);
    }

    // Walks the menu XML and sets "@<id>" title resources on the matching inflated items.
    public static void applyMenuTitles(Context applicationContext, int menuRes, Menu menu, LocalazyLogger logger) {
        XmlResourceParser parser = null;
        try {
            parser = applicationContext.getResources().getXml(menuRes);

            // lvl[d] counts the items already closed at menu depth d, which is the index of the
            // next item there; step is the current depth, -1 before the root menu. Nesting deeper
            // than 500 menus would overrun lvl, and the outer catch would then end the walk.
            final int[] lvl = new int[500];
            int step = -1;

            while (true) {
                parser.next();

                int type = parser.getEventType();
                if(type == XmlPullParser.END_DOCUMENT) {
                    break;
                }

                if(type == XmlPullParser.START_TAG) {
                    if (parser.getName().equals("menu")) {
                        step++;
                        lvl[step] = 0;
                    }
                    if (parser.getName().equals("item")) {
                        int attributeCount = parser.getAttributeCount();
                        String title = null;
                        String titleCondensed = null;
                        for (int i = 0; i < attributeCount; i++) {
                            String attributeNamespace = parser.getAttributeNamespace(i);
                            // Only title and titleCondensed in the android namespace are read;
                            // other attributes are ignored.
                            if(attributeNamespace.equals("http://schemas.android.com/apk/res/android")) {
                                String name = parser.getAttributeName(i);
                                if(name.equals("title")) {
                                    title = parser.getAttributeValue(i);
                                }
                                if(name.equals("titleCondensed")) {
                                    titleCondensed = parser.getAttributeValue(i);
                                }
                            }
                        }
                        int titleInt = 0;
                        int titleCondensedInt = 0;

                        // A reference reads as "@" plus a decimal id; a value that does not parse
                        // leaves 0, which is never a valid resource id and so counts as no id.
                        if(title != null && title.startsWith("@")) {
                            try {
                                String intString = title.substring(1);
                                titleInt = Integer.parseInt(intString);
                            } catch(Exception e) {
                                // not a resource id, keep 0
                            }
                        }

                        if(titleCondensed != null && titleCondensed.startsWith("@")) {
                            try {
                                String intString = titleCondensed.substring(1);
                                titleCondensedInt = Integer.parseInt(intString);
                            } catch(Exception e) {
                                // not a resource id, keep 0
                            }
                        }
                        if (titleInt != 0 || titleCondensedInt != 0) {
                            try {
                                // Example: root items A and B, B with a submenu holding C and D.
                                // At D's start tag lvl is [1, 1] and step is 1, so the path is
                                // getItem(1), then its submenu's getItem(1), which is D.
                                int[] tree = new int[step + 1];
                                System.arraycopy(lvl, 0, tree, 0, step + 1);
                                Menu cMenu = menu;
                                MenuItem cItem = null;
                                int i = 0;
                                while (i < tree.length) {
                                    cItem = cMenu.getItem(tree[i]);
                                    cMenu = cItem.getSubMenu();
                                    i++;
                                }
                                if (cItem != null) {
                                    if (titleInt != 0) {
                                        // setTitle(int) resolves the resource itself;
                                        // setTitleCondensed takes text, so that id is looked up
                                        // with getText first.
                                        cItem.setTitle(titleInt);
                                    }
                                    if (titleCondensedInt != 0) {
                                        cItem.setTitleCondensed(applicationContext.getText(titleCondensedInt));
                                    }
                                }
                            } catch (Exception e) {
                                // A failed lookup only prints the trace, and the walk goes on with
                                // the next item.
                                e.printStackTrace();
                            }
                        }
                    }
                }

                if(type == XmlPullParser.END_TAG) {
                    if (parser.getName().equals("menu")) {
                        step--;
                    }
                    if (parser.getName().equals("item")) {
                        // Counting at the end tag lets an item's own submenu be walked while lvl
                        // still holds that item's index.
                        lvl[step]++;
                    }
                }
            }
            return;
        } catch(Exception e) {
        } finally {
            // The parser is closed whether the walk ends normally or through an exception, which
            // the empty catch drops.
            if (parser != null) {
                parser.close();
            }
        }
    }
}
