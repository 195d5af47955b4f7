package com.wellelor.bidding.entity

data class BiddingIndustryEntity (
    // 子服务 id
    val id: Int,
    // 名称
    val name: String,
    // 父服务 id
    val pid: Int,
    // 子分类
    val children: List<BiddingIndustryEntity>
){
    /**
     * Only the name is returned, so any text shown from this object is just the name.
     */
    override fun toString(): String {
        return name
    }

    /**
     * Equality is identity, so two instances with the same fields still differ.
     */
    override fun hashCode(): Int {
        return System.identityHashCode(this)
    }

    override fun equals(other: Any?): Boolean {
        return other === this
    }
}
