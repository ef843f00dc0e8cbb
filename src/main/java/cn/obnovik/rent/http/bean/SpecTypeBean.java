/*
 * A group keeps its choices in list as SpecDetailBean entries. Each entry repeats its group key in
 * spec_name and has its own status flag, so the selection lives on each entry rather than on the
 * group. Nothing here stops two entries of one group from being selected at once.
 */
package cn.obnovik.rent.http.bean;

import java.util.List;

/**
 * One spec group of a goods item (e.g. colour): its title and its choices.
 */

public class SpecTypeBean {

    private String name;
    /**
     * Null until set; getList returns the stored list itself, so changes made through it change
     * this group.
     */
    private List<SpecDetailBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SpecDetailBean> getList() {
        return list;
    }

    public void setList(List<SpecDetailBean> list) {
        this.list = list;
    }

    /**
     * Static, so an entry can be created on its own without a SpecTypeBean instance.
     */
    public static class SpecDetailBean {

        /**
         * item_id and item are text as received; status starts false for every new entry.
         */
        private String item_id;
        private String item;
        /**
         * The group's key in the goods_spec sent to the cart; a choice without one is not shown.
         */
        private String spec_name;
        /**
         * Selected on screen; set locally, not by the server.
         */
        private boolean status;

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getItem() {
            return item;
        }

        public void setItem(String item) {
            this.item = item;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public void setSpec_name(String spec_name) {
            this.spec_name = spec_name;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
