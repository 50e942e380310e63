/*
 * Holds the settings for one mobile page generation run as mutable, package-private fields with
 * plain getters and setters. The settings are a list style, a logo name, a top bar button style,
 * ten bottom menu entries in two groups of five, three flags, and a title, target directory, base
 * file name and controller path. VuxGen reads menuUpdate, fileName, filePath and logo to decide
 * what to write and where. equals, hashCode and toString each cover all twenty fields in the same
 * order, so two instances with equal values compare equal and hash alike.
 */
package com.fenvevo.gen.vux;

/**
 * Fields have no access modifier, so other classes in this package can read and write them
 * directly without the setters; nothing here checks or defaults any value.
 */
public class Vux {

//    列表样式
    String listType;
//    mobile的logo
    String logo;
//    顶部按钮样式
    String topBarButton;
//    是否整改菜单样式
    boolean menuUpdate;
//    底部菜单上
    String menu1;
    /**
     * menu1 to menu5 form the upper group of bottom menu entries; each is compared and hashed on
     * its own, so the order of entries matters.
     */
    String menu2;
    String menu3;
    String menu4;
    String menu5;
//    底部菜单下
    String menu6;
    /**
     * menu6 to menu10 form the lower group and follow the same rules as the upper five.
     */
    String menu7;
    String menu8;
    String menu9;
    String menu10;
//    是否使用底部菜单以及顶部
    boolean hasTabBar;
//    是否具备ffcp
    boolean hasFFCP;

    String title;
    /**
     * VuxGen passes this unchanged as the output directory for the list and detail pages.
     */
    String filePath;
    /**
     * VuxGen appends "_list" and "_detail" to this to name the two pages and their router entries,
     * so "order" gives "order_list" and "order_detail".
     */
    String fileName;
    String controllerPath;

    public String getListType() {
        return listType;
    }

    /**
     * VuxGen treats this value as the base name of a .png under the mobile logo directory and
     * copies that file over 0.png, so a null value looks for "null.png".
     */
    public String getLogo() {
        return logo;
    }

    public String getTopBarButton() {
        return topBarButton;
    }

    /**
     * When true, VuxGen also regenerates the m_desktop mobile page.
     */
    public boolean isMenuUpdate() {
        return menuUpdate;
    }

    public String getMenu1() {
        return menu1;
    }

    public String getMenu2() {
        return menu2;
    }

    public String getMenu3() {
        return menu3;
    }

    public String getMenu4() {
        return menu4;
    }

    public String getMenu5() {
        return menu5;
    }

    public String getMenu6() {
        return menu6;
    }

    public String getMenu7() {
        return menu7;
    }

    public String getMenu8() {
        return menu8;
    }

    public String getMenu9() {
        return menu9;
    }

    public String getMenu10() {
        return menu10;
    }

    public boolean isHasTabBar() {
        return hasTabBar;
    }

    public boolean isHasFFCP() {
        return hasFFCP;
    }

    public String getTitle() {
        return title;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getControllerPath() {
        return controllerPath;
    }

    public void setListType(final String listType) {
        this.listType = listType;
    }

    public void setLogo(final String logo) {
        this.logo = logo;
    }

    public void setTopBarButton(final String topBarButton) {
        this.topBarButton = topBarButton;
    }

    public void setMenuUpdate(final boolean menuUpdate) {
        this.menuUpdate = menuUpdate;
    }

    public void setMenu1(final String menu1) {
        this.menu1 = menu1;
    }

    public void setMenu2(final String menu2) {
        this.menu2 = menu2;
    }

    public void setMenu3(final String menu3) {
        this.menu3 = menu3;
    }

    public void setMenu4(final String menu4) {
        this.menu4 = menu4;
    }

    public void setMenu5(final String menu5) {
        this.menu5 = menu5;
    }

    public void setMenu6(final String menu6) {
        this.menu6 = menu6;
    }

    public void setMenu7(final String menu7) {
        this.menu7 = menu7;
    }

    public void setMenu8(final String menu8) {
        this.menu8 = menu8;
    }

    public void setMenu9(final String menu9) {
        this.menu9 = menu9;
    }

    public void setMenu10(final String menu10) {
        this.menu10 = menu10;
    }

    public void setHasTabBar(final boolean hasTabBar) {
        this.hasTabBar = hasTabBar;
    }

    public void setHasFFCP(final boolean hasFFCP) {
        this.hasFFCP = hasFFCP;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setFilePath(final String filePath) {
        this.filePath = filePath;
    }

    public void setFileName(final String fileName) {
        this.fileName = fileName;
    }

    public void setControllerPath(final String controllerPath) {
        this.controllerPath = controllerPath;
    }

    @Override
    public boolean equals(final Object o) {
        // Same reference is equal at once, which skips the twenty field comparisons.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a null check.
        if (!(o instanceof Vux)) {
            return false;
        }
        final Vux other = (Vux) o;
        // Asks the other object too, so a subclass that overrides canEqual to refuse plain Vux
        // instances keeps equality symmetric in both directions.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$listType = this.getListType();
        final Object other$listType = other.getListType();
        // Null-safe comparison: two nulls count as equal, null against a value is unequal, and
        // otherwise String.equals decides.
        if (this$listType == null ? other$listType != null : !this$listType.equals(other$listType)) {
            return false;
        }
        final Object this$logo = this.getLogo();
        final Object other$logo = other.getLogo();
        if (this$logo == null ? other$logo != null : !this$logo.equals(other$logo)) {
            return false;
        }
        final Object this$topBarButton = this.getTopBarButton();
        final Object other$topBarButton = other.getTopBarButton();
        if (this$topBarButton == null ? other$topBarButton != null : !this$topBarButton.equals(other$topBarButton)) {
            return false;
        }
        // Boolean fields are compared directly because primitives cannot be null.
        if (this.isMenuUpdate() != other.isMenuUpdate()) {
            return false;
        }
        final Object this$menu1 = this.getMenu1();
        final Object other$menu1 = other.getMenu1();
        if (this$menu1 == null ? other$menu1 != null : !this$menu1.equals(other$menu1)) {
            return false;
        }
        final Object this$menu2 = this.getMenu2();
        final Object other$menu2 = other.getMenu2();
        if (this$menu2 == null ? other$menu2 != null : !this$menu2.equals(other$menu2)) {
            return false;
        }
        final Object this$menu3 = this.getMenu3();
        final Object other$menu3 = other.getMenu3();
        if (this$menu3 == null ? other$menu3 != null : !this$menu3.equals(other$menu3)) {
            return false;
        }
        final Object this$menu4 = this.getMenu4();
        final Object other$menu4 = other.getMenu4();
        if (this$menu4 == null ? other$menu4 != null : !this$menu4.equals(other$menu4)) {
            return false;
        }
        final Object this$menu5 = this.getMenu5();
        final Object other$menu5 = other.getMenu5();
        if (this$menu5 == null ? other$menu5 != null : !this$menu5.equals(other$menu5)) {
            return false;
        }
        final Object this$menu6 = this.getMenu6();
        final Object other$menu6 = other.getMenu6();
        if (this$menu6 == null ? other$menu6 != null : !this$menu6.equals(other$menu6)) {
            return false;
        }
        final Object this$menu7 = this.getMenu7();
        final Object other$menu7 = other.getMenu7();
        if (this$menu7 == null ? other$menu7 != null : !this$menu7.equals(other$menu7)) {
            return false;
        }
        final Object this$menu8 = this.getMenu8();
        final Object other$menu8 = other.getMenu8();
        if (this$menu8 == null ? other$menu8 != null : !this$menu8.equals(other$menu8)) {
            return false;
        }
        final Object this$menu9 = this.getMenu9();
        final Object other$menu9 = other.getMenu9();
        if (this$menu9 == null ? other$menu9 != null : !this$menu9.equals(other$menu9)) {
            return false;
        }
        final Object this$menu10 = this.getMenu10();
        final Object other$menu10 = other.getMenu10();
        if (this$menu10 == null ? other$menu10 != null : !this$menu10.equals(other$menu10)) {
            return false;
        }
        if (this.isHasTabBar() != other.isHasTabBar()) {
            return false;
        }
        if (this.isHasFFCP() != other.isHasFFCP()) {
            return false;
        }
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            return false;
        }
        final Object this$filePath = this.getFilePath();
        final Object other$filePath = other.getFilePath();
        if (this$filePath == null ? other$filePath != null : !this$filePath.equals(other$filePath)) {
            return false;
        }
        final Object this$fileName = this.getFileName();
        final Object other$fileName = other.getFileName();
        if (this$fileName == null ? other$fileName != null : !this$fileName.equals(other$fileName)) {
            return false;
        }
        final Object this$controllerPath = this.getControllerPath();
        final Object other$controllerPath = other.getControllerPath();
        if (this$controllerPath == null ? other$controllerPath != null : !this$controllerPath.equals(other$controllerPath)) {
            return false;
        }
        // Reached only when all twenty fields matched.
        return true;
    }

    /**
     * Hook used by equals; any subclass that adds fields needs its own override so it does not
     * compare equal to a plain Vux.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof Vux;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals: multiply the running value by 59, then add
        // the field's hash. A null field adds 43, true adds 79 and false adds 97, so null, true
        // and false stay distinct from one another. With listType and logo both null, the result
        // goes from 1 to 1*59+43 = 102, then to 102*59+43 = 6061. Overflow wraps silently in int
        // arithmetic, which is harmless because equal objects still take the same steps.
        final int PRIME = 59;
        int result = 1;
        final Object $listType = this.getListType();
        result = result * PRIME + ($listType == null ? 43 : $listType.hashCode());
        final Object $logo = this.getLogo();
        result = result * PRIME + ($logo == null ? 43 : $logo.hashCode());
        final Object $topBarButton = this.getTopBarButton();
        result = result * PRIME + ($topBarButton == null ? 43 : $topBarButton.hashCode());
        // Separate constants for true and false keep a flipped flag from leaving the hash
        // unchanged.
        result = result * PRIME + (this.isMenuUpdate() ? 79 : 97);
        final Object $menu1 = this.getMenu1();
        result = result * PRIME + ($menu1 == null ? 43 : $menu1.hashCode());
        final Object $menu2 = this.getMenu2();
        result = result * PRIME + ($menu2 == null ? 43 : $menu2.hashCode());
        final Object $menu3 = this.getMenu3();
        result = result * PRIME + ($menu3 == null ? 43 : $menu3.hashCode());
        final Object $menu4 = this.getMenu4();
        result = result * PRIME + ($menu4 == null ? 43 : $menu4.hashCode());
        final Object $menu5 = this.getMenu5();
        result = result * PRIME + ($menu5 == null ? 43 : $menu5.hashCode());
        final Object $menu6 = this.getMenu6();
        result = result * PRIME + ($menu6 == null ? 43 : $menu6.hashCode());
        final Object $menu7 = this.getMenu7();
        result = result * PRIME + ($menu7 == null ? 43 : $menu7.hashCode());
        final Object $menu8 = this.getMenu8();
        result = result * PRIME + ($menu8 == null ? 43 : $menu8.hashCode());
        final Object $menu9 = this.getMenu9();
        result = result * PRIME + ($menu9 == null ? 43 : $menu9.hashCode());
        final Object $menu10 = this.getMenu10();
        result = result * PRIME + ($menu10 == null ? 43 : $menu10.hashCode());
        result = result * PRIME + (this.isHasTabBar() ? 79 : 97);
        result = result * PRIME + (this.isHasFFCP() ? 79 : 97);
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $filePath = this.getFilePath();
        result = result * PRIME + ($filePath == null ? 43 : $filePath.hashCode());
        final Object $fileName = this.getFileName();
        result = result * PRIME + ($fileName == null ? 43 : $fileName.hashCode());
        final Object $controllerPath = this.getControllerPath();
        result = result * PRIME + ($controllerPath == null ? 43 : $controllerPath.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as the text "null", and every field is included
        // in declaration order.
        return "Vux(listType=" + this.getListType() + ", logo=" + this.getLogo() + ", topBarButton=" + this.getTopBarButton() + ", menuUpdate=" + this.isMenuUpdate() + ", menu1=" + this.getMenu1() + ", menu2=" + this.getMenu2() + ", menu3=" + this.getMenu3() + ", menu4=" + this.getMenu4() + ", menu5=" + this.getMenu5() + ", menu6=" + this.getMenu6() + ", menu7=" + this.getMenu7() + ", menu8=" + this.getMenu8() + ", menu9=" + this.getMenu9() + ", menu10=" + this.getMenu10() + ", hasTabBar=" + this.isHasTabBar() + ", hasFFCP=" + this.isHasFFCP() + ", title=" + this.getTitle() + ", filePath=" + this.getFilePath() + ", fileName=" + this.getFileName() + ", controllerPath=" + this.getControllerPath() + ")";
    }
}
