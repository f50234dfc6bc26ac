package com.member.bean

// Member info: a deadline (yyyy-MM-dd, none = never a member) or a permanent membership.
data class MemberBean(val memberDeadline: String?, val isPermanentMember: Boolean)
