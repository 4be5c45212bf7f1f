package preview

/**
 * Registered by the valvabex Koin module; no class of the shared module asks for it yet, so it
 * holds no members.
 */
class MulticartPreviewDiffMapper
