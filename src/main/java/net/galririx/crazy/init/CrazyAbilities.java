/*
 * Builds the mod's devil fruit items and registers them, with their abilities, as a side effect of
 * loading this class. Each public static final field constructs one AkumaNoMiItem from a display
 * name, an integer, a fruit type and an array of ability cores, then passes it through
 * registerFruit. registerFruit records a lang entry, hands the item to CrazyFruitsRegistry as a
 * supplier, and sends each non-null ability core to WyRegistry.registerAbility. The field
 * initializers run once, top to bottom, when the class is first initialized. Calling register(bus)
 * causes that initialization, so every fruit has pushed its abilities before WyRegistry.ABILITIES
 * is attached to the bus.
 */
package net.galririx.crazy.init;

import java.util.Arrays;
import java.util.Objects;

import net.galririx.crazy.abilities.aji.BlessedBite;
import net.galririx.crazy.abilities.aji.CursedBite;
import net.galririx.crazy.abilities.asshuku.CompressAbility;
import net.galririx.crazy.abilities.asshuku.DecompressAbility;
import net.galririx.crazy.abilities.ban.BlastOff;
import net.galririx.crazy.abilities.ban.ExplosiveImmunity;
import net.galririx.crazy.abilities.ban.FireworkBlast;
import net.galririx.crazy.abilities.ban.FireworkBullet;
import net.galririx.crazy.abilities.ban.Launch;
import net.galririx.crazy.abilities.ban.SparkBurst;
import net.galririx.crazy.abilities.ban.Sparklers;
import net.galririx.crazy.abilities.ban.Spinner;
import net.galririx.crazy.abilities.bichi.DeathReset;
import net.galririx.crazy.abilities.bichi.StockPile;
import net.galririx.crazy.abilities.caine.AdminPrivileges;
import net.galririx.crazy.abilities.caine.AllSeeingEyes;
import net.galririx.crazy.abilities.caine.BehavioralIssues;
import net.galririx.crazy.abilities.caine.Bubble;
import net.galririx.crazy.abilities.caine.CainePointAbility;
import net.galririx.crazy.abilities.caine.CaineStaff;
import net.galririx.crazy.abilities.caine.FractalNoise;
import net.galririx.crazy.abilities.caine.Levitation;
import net.galririx.crazy.abilities.caine.NPCSummoning;
import net.galririx.crazy.abilities.caine.TimeToDelete;
import net.galririx.crazy.abilities.caine.TrapDoor;
import net.galririx.crazy.abilities.caine.VeganCurse;
import net.galririx.crazy.abilities.eneru.ElectricalEnergy;
import net.galririx.crazy.abilities.eneru.EnergyCore;
import net.galririx.crazy.abilities.eneru.IncinerationCannon;
import net.galririx.crazy.abilities.eneru.NuclearCrash;
import net.galririx.crazy.abilities.eneru.OverClock;
import net.galririx.crazy.abilities.eneru.PlasmaBarrier;
import net.galririx.crazy.abilities.eneru.PlasmaCannon;
import net.galririx.crazy.abilities.eneru.PressurizedCannon;
import net.galririx.crazy.abilities.eneru.RepulsiveForce;
import net.galririx.crazy.abilities.esper.AstralProjection;
import net.galririx.crazy.abilities.esper.EsperField;
import net.galririx.crazy.abilities.esper.EsperFlight;
import net.galririx.crazy.abilities.esper.EsperGrab;
import net.galririx.crazy.abilities.esper.EsperLiftBarrage;
import net.galririx.crazy.abilities.esper.MagicBullets;
import net.galririx.crazy.abilities.esper.SoulAttack;
import net.galririx.crazy.abilities.esper.SupernovaBomb;
import net.galririx.crazy.abilities.esper.TerribleTornado;
import net.galririx.crazy.abilities.force.CataclysmAbility;
import net.galririx.crazy.abilities.force.Comere;
import net.galririx.crazy.abilities.force.DownYouGo;
import net.galririx.crazy.abilities.force.ForceField;
import net.galririx.crazy.abilities.force.ForceFlight;
import net.galririx.crazy.abilities.force.ForcePunch;
import net.galririx.crazy.abilities.force.UpYouGo;
import net.galririx.crazy.abilities.fuun.Crumble;
import net.galririx.crazy.abilities.fuun.Curse;
import net.galririx.crazy.abilities.fuun.CurseAura;
import net.galririx.crazy.abilities.fuun.Malfunction;
import net.galririx.crazy.abilities.gashadokuro.BoneBarrage;
import net.galririx.crazy.abilities.gashadokuro.BoneRemoval;
import net.galririx.crazy.abilities.gashadokuro.BoneSword;
import net.galririx.crazy.abilities.gashadokuro.ChillingGlare;
import net.galririx.crazy.abilities.gashadokuro.ColdNights;
import net.galririx.crazy.abilities.gashadokuro.DevouringChomp;
import net.galririx.crazy.abilities.gashadokuro.GashadokuroFullPoint;
import net.galririx.crazy.abilities.gashadokuro.GashadokuroHeavyPoint;
import net.galririx.crazy.abilities.gashadokuro.HungerAura;
import net.galririx.crazy.abilities.gashadokuro.NightWalking;
import net.galririx.crazy.abilities.gashadokuro.TitanTrample;
import net.galririx.crazy.abilities.genjitsu.AbilityNullHitAbility;
import net.galririx.crazy.abilities.genjitsu.BubbleConvertAbility;
import net.galririx.crazy.abilities.genjitsu.RandomPillarsAbility;
import net.galririx.crazy.abilities.genjitsu.SeaStoneSoldiersAbility;
import net.galririx.crazy.abilities.genjitsu.WaterSummonAbility;
import net.galririx.crazy.abilities.genjitsu.WaterVanishPassiveAbility;
import net.galririx.crazy.abilities.genjitsu.WorldEnderAbility;
import net.galririx.crazy.abilities.gleeok.BlastBall;
import net.galririx.crazy.abilities.gleeok.DraconicFire;
import net.galririx.crazy.abilities.gleeok.DragonPiecer;
import net.galririx.crazy.abilities.gleeok.ElectricBody;
import net.galririx.crazy.abilities.gleeok.GleeokHeavyPoint;
import net.galririx.crazy.abilities.gleeok.IceBreath;
import net.galririx.crazy.abilities.gleeok.IcebergCrash;
import net.galririx.crazy.abilities.gleeok.ThunderBreath;
import net.galririx.crazy.abilities.gokuin.Mommyraga;
import net.galririx.crazy.abilities.gokuin.SealingBlocks;
import net.galririx.crazy.abilities.gokuin.SealingRedirect;
import net.galririx.crazy.abilities.gokuin.Tether;
import net.galririx.crazy.abilities.gucchi.BlueScreen;
import net.galririx.crazy.abilities.gucchi.CorruptedTerrain;
import net.galririx.crazy.abilities.gucchi.GlitchAbility;
import net.galririx.crazy.abilities.gucchi.GlitchLogia;
import net.galririx.crazy.abilities.gucchi.Hacked;
import net.galririx.crazy.abilities.gucchi.Hacking;
import net.galririx.crazy.abilities.gucchi.Malware;
import net.galririx.crazy.abilities.gucchi.PixelBurst;
import net.galririx.crazy.abilities.gucchi.Replicas;
import net.galririx.crazy.abilities.hani.BeeSwarm;
import net.galririx.crazy.abilities.hani.GoldenDome;
import net.galririx.crazy.abilities.hani.GoldenDragon;
import net.galririx.crazy.abilities.hani.HoneyBottle;
import net.galririx.crazy.abilities.hani.HoneyBounce;
import net.galririx.crazy.abilities.hani.HoneyRoad;
import net.galririx.crazy.abilities.hani.HoneyTornado;
import net.galririx.crazy.abilities.hani.HoneyTrap;
import net.galririx.crazy.abilities.hani.HoneyTravel;
import net.galririx.crazy.abilities.hani.HoneyWall;
import net.galririx.crazy.abilities.hani.HoneyWorld;
import net.galririx.crazy.abilities.hani.StickySituation;
import net.galririx.crazy.abilities.hani.Trampoline;
import net.galririx.crazy.abilities.hayasa.AbsoluteSpeed;
import net.galririx.crazy.abilities.hayasa.SpeedTrample;
import net.galririx.crazy.abilities.hemo.BloodBarrier;
import net.galririx.crazy.abilities.hemo.BloodBeam;
import net.galririx.crazy.abilities.hemo.BloodClotting;
import net.galririx.crazy.abilities.hemo.BloodCurdle;
import net.galririx.crazy.abilities.hemo.BloodPuppets;
import net.galririx.crazy.abilities.hemo.BloodSickle;
import net.galririx.crazy.abilities.hemo.BloodSlash;
import net.galririx.crazy.abilities.hemo.Circulation;
import net.galririx.crazy.abilities.hemo.Hemolysis;
import net.galririx.crazy.abilities.hemo.UniversalDonor;
import net.galririx.crazy.abilities.hone.BoneBullet;
import net.galririx.crazy.abilities.hone.BoneLance;
import net.galririx.crazy.abilities.hone.BoneMending;
import net.galririx.crazy.abilities.hone.BoneSpikes;
import net.galririx.crazy.abilities.hone.BoneStructure;
import net.galririx.crazy.abilities.hone.RibCage;
import net.galririx.crazy.abilities.hone.SkullPiercer;
import net.galririx.crazy.abilities.ika.Rage;
import net.galririx.crazy.abilities.ika.RageFists;
import net.galririx.crazy.abilities.ika.RageMode;
import net.galririx.crazy.abilities.ika.RageOutput;
import net.galririx.crazy.abilities.ika.RageSmash;
import net.galririx.crazy.abilities.ika.RagingSlap;
import net.galririx.crazy.abilities.kagaku.Ammonia;
import net.galririx.crazy.abilities.kagaku.Antimony;
import net.galririx.crazy.abilities.kagaku.Carbon;
import net.galririx.crazy.abilities.kagaku.ChemicalFly;
import net.galririx.crazy.abilities.kagaku.ChemicalLogiaAbility;
import net.galririx.crazy.abilities.kagaku.Hydrogen;
import net.galririx.crazy.abilities.kagaku.Iodine;
import net.galririx.crazy.abilities.kagaku.LiquidNitrogen;
import net.galririx.crazy.abilities.kagaku.Plutonium;
import net.galririx.crazy.abilities.kagaku.Potassium;
import net.galririx.crazy.abilities.kagaku.Tungsten;
import net.galririx.crazy.abilities.kake.AllAcesAbility;
import net.galririx.crazy.abilities.kake.AllBetsAreFinal;
import net.galririx.crazy.abilities.kake.BlackJackPassiveAbility;
import net.galririx.crazy.abilities.kake.DealingAbility;
import net.galririx.crazy.abilities.kake.RouletteAbility;
import net.galririx.crazy.abilities.kami.BlackHole;
import net.galririx.crazy.abilities.kami.DevilFruitImmunityPassive;
import net.galririx.crazy.abilities.kami.DimensionShiftAbility;
import net.galririx.crazy.abilities.kami.EraserBeam;
import net.galririx.crazy.abilities.kami.FutureSight;
import net.galririx.crazy.abilities.kami.GodPoint;
import net.galririx.crazy.abilities.kami.HellFire;
import net.galririx.crazy.abilities.kami.HugeForceField;
import net.galririx.crazy.abilities.kami.MindControl;
import net.galririx.crazy.abilities.kami.PlasmaBeam;
import net.galririx.crazy.abilities.kami.Teleportation;
import net.galririx.crazy.abilities.kami.ZoanRouletteAbility;
import net.galririx.crazy.abilities.kaze.CloudAgitation;
import net.galririx.crazy.abilities.kaze.FrictionlessSuit;
import net.galririx.crazy.abilities.kaze.TempestTornado;
import net.galririx.crazy.abilities.kaze.TornadoMaelstrom;
import net.galririx.crazy.abilities.kaze.WindFly;
import net.galririx.crazy.abilities.kaze.WindLogia;
import net.galririx.crazy.abilities.kaze.WindPunch;
import net.galririx.crazy.abilities.kaze.WindRush;
import net.galririx.crazy.abilities.kaze.WindSlashes;
import net.galririx.crazy.abilities.kaze.WindTornadoes;
import net.galririx.crazy.abilities.kaze.WindyRain;
import net.galririx.crazy.abilities.kuu.DimensionalDestruction;
import net.galririx.crazy.abilities.kuu.DimensionalSwap;
import net.galririx.crazy.abilities.kuu.NullTouch;
import net.galririx.crazy.abilities.kuu.RealityDistortionPassive;
import net.galririx.crazy.abilities.kuu.RealitySlice;
import net.galririx.crazy.abilities.kuu.VacuumVoidAbility;
import net.galririx.crazy.abilities.kuu.VoidClone;
import net.galririx.crazy.abilities.kuu.VoidGate;
import net.galririx.crazy.abilities.kuu.VoidLogiaAbility;
import net.galririx.crazy.abilities.kuu.Voided;
import net.galririx.crazy.abilities.mizu.Dehydration;
import net.galririx.crazy.abilities.mizu.HydroPump;
import net.galririx.crazy.abilities.mizu.RainDance;
import net.galririx.crazy.abilities.mizu.Soaker;
import net.galririx.crazy.abilities.mizu.WaterBlade;
import net.galririx.crazy.abilities.mizu.WaterGun;
import net.galririx.crazy.abilities.mizu.WaterHealing;
import net.galririx.crazy.abilities.mizu.WaterLogiaAbility;
import net.galririx.crazy.abilities.mizu.WaterWalker;
import net.galririx.crazy.abilities.mizu.Wave;
import net.galririx.crazy.abilities.noko.CapBlock;
import net.galririx.crazy.abilities.noko.MegaMushroom;
import net.galririx.crazy.abilities.noko.MegaMushroomTrample;
import net.galririx.crazy.abilities.noko.MushroomBarrier;
import net.galririx.crazy.abilities.noko.ShroomBloom;
import net.galririx.crazy.abilities.noko.ShroomBoom;
import net.galririx.crazy.abilities.noko.ShroomBullet;
import net.galririx.crazy.abilities.noko.SporeBurst;
import net.galririx.crazy.abilities.noko.SporeImmunity;
import net.galririx.crazy.abilities.noko.SporePuffs;
import net.galririx.crazy.abilities.onmoraki.OnmorakiFullPoint;
import net.galririx.crazy.abilities.onmoraki.OnmorakiHeavyPoint;
import net.galririx.crazy.abilities.rokku.LockCatch;
import net.galririx.crazy.abilities.rokku.Locked;
import net.galririx.crazy.abilities.ruru.NewOrder;
import net.galririx.crazy.abilities.saiyan.EnergyControl;
import net.galririx.crazy.abilities.saiyan.Flight;
import net.galririx.crazy.abilities.saiyan.InstantTransmission;
import net.galririx.crazy.abilities.saiyan.Kaioken;
import net.galririx.crazy.abilities.saiyan.Kamehameha;
import net.galririx.crazy.abilities.saiyan.KiSensing;
import net.galririx.crazy.abilities.saiyan.SaiyanGenes;
import net.galririx.crazy.abilities.saiyan.SpiritBomb;
import net.galririx.crazy.abilities.saiyan.SuperSaiyan;
import net.galririx.crazy.abilities.saiyan.SuperSaiyanBlue;
import net.galririx.crazy.abilities.saiyan.SuperSaiyanGod;
import net.galririx.crazy.abilities.saiyan.UltraInstinct;
import net.galririx.crazy.abilities.sanpo.AirWalkAbility;
import net.galririx.crazy.abilities.seikatsu.Indestructible;
import net.galririx.crazy.abilities.seki.CombustiveBody;
import net.galririx.crazy.abilities.seki.CrudeArmor;
import net.galririx.crazy.abilities.seki.CrudeWave;
import net.galririx.crazy.abilities.seki.OilLogiaAbility;
import net.galririx.crazy.abilities.seki.OilShots;
import net.galririx.crazy.abilities.seki.OilSpear;
import net.galririx.crazy.abilities.seki.OilSpill;
import net.galririx.crazy.abilities.seki.PetroleumExplosion;
import net.galririx.crazy.abilities.seki.SlickDash;
import net.galririx.crazy.abilities.sensu.DangerSense;
import net.galririx.crazy.abilities.sensu.GreatTaste;
import net.galririx.crazy.abilities.sensu.KeenSight;
import net.galririx.crazy.abilities.sensu.ScentSense;
import net.galririx.crazy.abilities.sensu.TouchingWake;
import net.galririx.crazy.abilities.snail.SlimeyBody;
import net.galririx.crazy.abilities.snail.SlimeySpits;
import net.galririx.crazy.abilities.snail.SnailFullPoint;
import net.galririx.crazy.abilities.snail.SnailHybridPoint;
import net.galririx.crazy.abilities.sou.BuzzSaw;
import net.galririx.crazy.abilities.sou.ChainSawMan;
import net.galririx.crazy.abilities.sou.Motorcycle;
import net.galririx.crazy.abilities.supe.CosmicEnergy;
import net.galririx.crazy.abilities.supe.ShootingStars;
import net.galririx.crazy.abilities.supe.SpaceAbyss;
import net.galririx.crazy.abilities.supe.SpaceBeam;
import net.galririx.crazy.abilities.supe.SpaceDistortion;
import net.galririx.crazy.abilities.supe.SpaceLogia;
import net.galririx.crazy.abilities.supe.SpaceSpikes;
import net.galririx.crazy.abilities.supe.SpaceWarp;
import net.galririx.crazy.abilities.supe.StarShield;
import net.galririx.crazy.abilities.supe.WorldWarp;
import net.galririx.crazy.abilities.tekio.Adaptive;
import net.galririx.crazy.abilities.tsuki.GravityShift;
import net.galririx.crazy.abilities.tsuki.LunarEnergy;
import net.galririx.crazy.abilities.tsuki.MoonBeam;
import net.galririx.crazy.abilities.tsuki.MoonBlessingAbility;
import net.galririx.crazy.abilities.tsuki.MoonGodHybridPoint;
import net.galririx.crazy.abilities.tsuki.MoonLogia;
import net.galririx.crazy.abilities.tsuki.MoonShift;
import net.galririx.crazy.api.enums.CrazyFruitsRegistry;
import net.galririx.crazy.api.enums.NewFruitType;
import net.minecraftforge.eventbus.api.IEventBus;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.enums.FruitType;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

/**
 * Holds no instance state; all the work happens in static field initializers. The JVM runs them in
 * textual order on first initialization, so FOSU_FOSU_NO_MI registers first and
 * HITO_HITO_NO_MI_MODEL_SAIYAN last, whatever the numbers in the per-field comments say. If any
 * registerFruit call throws, initialization fails with ExceptionInInitializerError, and later uses
 * of the class raise NoClassDefFoundError. Fruits declared before the failing one have already
 * registered, and those after it never do. A new fruit goes in as another field, and its position
 * sets when it registers.
 */
public class CrazyAbilities
{
	/**
	 * Performs the registration side effects for one fruit and returns that same instance, so a
	 * field can be built and registered in a single initializer expression. The type parameter T
	 * lets a caller that passes a subclass of AkumaNoMiItem get the subclass back without a cast.
	 * Every field here uses AkumaNoMiItem itself. The devil fruit name is read several times. It
	 * serves as the lang text, as the CrazyFruitsRegistry key and as the input for the resource
	 * name, so all three follow that one string.
	 */
	private static <T extends AkumaNoMiItem> T registerFruit(T fruit)
	{
		// The resource name comes from WyHelper and is used only to build the lang key on the next
		// line. The display text stored there is the full, unconverted name, so changing a fruit's
		// name string changes both the key and the text together.
		String resourceName = WyHelper.getResourceName(fruit.getDevilFruitName());
		// The lang key is the fixed prefix "item.mineminenomi." followed by the resource name, and
		// the value is the raw display name. For the field KAZE_KAZE_NO_MI, the stored text is
		// "Kaze Kaze no Mi", under whatever key its resource name yields. The prefix does not
		// depend on which registry receives the item on the following line.
		WyRegistry.getLangMap().put("item.mineminenomi." + resourceName, fruit.getDevilFruitName());
		// The supplier is a lambda that captures this already-constructed fruit. Every call to it
		// returns the one instance held in the static field; it never builds a new item. Code that
		// reads the field and code that fetches through CrazyFruitsRegistry therefore see the same
		// object. The registry key is again the display name, not the resource name computed
		// above.
		CrazyFruitsRegistry.registerItem(fruit.getDevilFruitName(), () -> fruit);
		// getAbilities is checked for null before its length is read, which avoids a
		// NullPointerException on fruits built without an ability array. A fruit whose array is
		// null or has length zero still gets its lang entry and item registration but skips the
		// ability step entirely.
		if (fruit.getAbilities() != null && fruit.getAbilities().length > 0)
			registerAbilities(fruit.getAbilities());
		// Returning the argument lets each field initializer assign the registered fruit directly.
		// The field ends up holding the exact object that the CrazyFruitsRegistry supplier hands
		// out.
		return fruit;
	}
	
	/**
	 * Sends each core of one fruit to WyRegistry in array order, skipping any element that is
	 * null, without raising an error. Nothing here removes repeats. A core listed twice in one
	 * array, or in two different fruits, is passed once per appearance, so whether repeats are
	 * accepted is up to registerAbility.
	 */
	private static void registerAbilities(AbilityCore<?>[] abilities) 
	{
	    // The filter runs before the method reference, so registerAbility never receives null from
	    // this call. For example, the seven-core Fosu array with no null entries yields exactly
	    // seven registerAbility calls. They start with UpYouGo and end with CataclysmAbility, in
	    // the order the cores are written in the field.
	    Arrays.stream(abilities).filter(Objects::nonNull).forEach(WyRegistry::registerAbility);
	}

	/**
	 * Takes the event bus from its caller. Invoking this static method first initializes the class
	 * if that has not happened yet, which runs every fruit field and every registerAbility call
	 * before the body executes. The attachment therefore happens after all fruits' abilities have
	 * been handed to WyRegistry. A second call does not re-run the field initializers, because
	 * class initialization happens only once, but it does call WyRegistry.ABILITIES.register
	 * again.
	 */
	public static void register(IEventBus bus)
	{
		// Attaches the ability register to the bus passed in by the caller.
		WyRegistry.ABILITIES.register(bus);
	}

	/**
	 * First field in declaration order. This fruit's lang entry, item and seven ability cores are
	 * registered before any other fruit's. The constructor receives the display name, the integer
	 * 3, FruitType.PARAMECIA and the array. Reading each INSTANCE here initializes its ability
	 * class if that has not happened yet, so an exception thrown there fails this class's
	 * initialization too.
	 */
	public static final AkumaNoMiItem FOSU_FOSU_NO_MI = registerFruit(new AkumaNoMiItem("Fosu Fosu no Mi", 3, FruitType.PARAMECIA, new AbilityCore[]
	{
		UpYouGo.INSTANCE, ForcePunch.INSTANCE, DownYouGo.INSTANCE, Comere.INSTANCE, ForceField.INSTANCE, ForceFlight.INSTANCE, CataclysmAbility.INSTANCE
	}));
	/**
	 * Second registration: a LOGIA fruit with eleven ability cores. registerAbilities forwards
	 * them one at a time, from WindyRain to WindLogia. The string "Kaze Kaze no Mi" is both the
	 * CrazyFruitsRegistry key and the lang text, so editing it changes both. It also changes the
	 * resource name that forms the lang key.
	 */
	public static final AkumaNoMiItem KAZE_KAZE_NO_MI = registerFruit(new AkumaNoMiItem("Kaze Kaze no Mi", 3, FruitType.LOGIA, new AbilityCore[]
	{
		WindyRain.INSTANCE, CloudAgitation.INSTANCE, WindTornadoes.INSTANCE, WindRush.INSTANCE, TornadoMaelstrom.INSTANCE, FrictionlessSuit.INSTANCE, TempestTornado.INSTANCE, WindPunch.INSTANCE, WindSlashes.INSTANCE, WindFly.INSTANCE, WindLogia.INSTANCE
	}));
	/**
	 * Third registration: a PARAMECIA fruit with nine cores from the esper package. As with every
	 * field here, the array is built inside the initializer, so each listed INSTANCE field is read
	 * at this moment. A core left null at that point is quietly skipped by registerAbilities
	 * instead of stopping the class from loading.
	 */
	public static final AkumaNoMiItem SAIKI_SAIKI_NO_MI = registerFruit(new AkumaNoMiItem("Saiki Saiki no Mi", 3, FruitType.PARAMECIA, new AbilityCore[]
	{
		AstralProjection.INSTANCE, MagicBullets.INSTANCE, SupernovaBomb.INSTANCE, SoulAttack.INSTANCE, EsperField.INSTANCE, EsperFlight.INSTANCE, TerribleTornado.INSTANCE, EsperGrab.INSTANCE, EsperLiftBarrage.INSTANCE
	}));
	/**
	 * Fourth registration. It passes 2 instead of 3 as the integer argument, along with four
	 * cores. Fields after it register in the order they appear, not by the numbers in their
	 * comments; the one marked 5 registers before the one marked 1. Fields that pass
	 * NewFruitType.GOD_PARAMECIA, GOD_ZOAN or GOD_LOGIA give the constructor the result of
	 * getBaseType(), so the item receives whatever FruitType that call returns.
	 */
	public static final AkumaNoMiItem GOKUIN_GOKUIN_NO_MI = registerFruit(new AkumaNoMiItem("Gokuin Gokuin no Mi", 2, FruitType.PARAMECIA, new AbilityCore[]
	{
		Mommyraga.INSTANCE, Tether.INSTANCE, SealingBlocks.INSTANCE, SealingRedirect.INSTANCE
	}));

	// 5 . Supe Supe no Mi
	public static final AkumaNoMiItem SUPE_SUPE_NO_MI = registerFruit(new AkumaNoMiItem("Supe Supe no Mi", 3, FruitType.LOGIA, new AbilityCore[] { CosmicEnergy.INSTANCE, StarShield.INSTANCE, WorldWarp.INSTANCE, ShootingStars.INSTANCE, SpaceAbyss.INSTANCE, SpaceSpikes.INSTANCE, SpaceBeam.INSTANCE, SpaceDistortion.INSTANCE, SpaceWarp.INSTANCE, SpaceLogia.INSTANCE }));

	// 1 . Hone Hone no Mi
	public static final AkumaNoMiItem HONE_HONE_NO_MI = registerFruit(new AkumaNoMiItem("Hone Hone no Mi", 3, FruitType.PARAMECIA, new AbilityCore[] { SkullPiercer.INSTANCE, BoneMending.INSTANCE, BoneSpikes.INSTANCE, RibCage.INSTANCE, BoneBullet.INSTANCE, BoneStructure.INSTANCE, BoneLance.INSTANCE }));

	// 2 . Mizu Mizu no Mi
	public static final AkumaNoMiItem MIZU_MIZU_NO_MI = registerFruit(new AkumaNoMiItem("Mizu Mizu no Mi", 3, FruitType.LOGIA, new AbilityCore[] { WaterHealing.INSTANCE, RainDance.INSTANCE, WaterBlade.INSTANCE, Dehydration.INSTANCE, Wave.INSTANCE, WaterWalker.INSTANCE, Soaker.INSTANCE, WaterGun.INSTANCE, HydroPump.INSTANCE, WaterLogiaAbility.INSTANCE }));

	// 3 . Seikatsu Seikatsu no Mi
	public static final AkumaNoMiItem SEIKATSU_SEIKATSU_NO_MI = registerFruit(new AkumaNoMiItem("Seikatsu Seikatsu no Mi", 4, NewFruitType.GOD_PARAMECIA.getBaseType(), new AbilityCore[] { Indestructible.INSTANCE }));

	// 4 . Hayasa Hayasa no Mi
	public static final AkumaNoMiItem HAYASA_HAYASA_NO_MI = registerFruit(new AkumaNoMiItem("Hayasa Hayasa no Mi", 2, FruitType.PARAMECIA, new AbilityCore[] { AbsoluteSpeed.INSTANCE, SpeedTrample.INSTANCE }));

	// 6 . Eneru Eneru no Mi
	public static final AkumaNoMiItem ENERU_ENERU_NO_MI = registerFruit(new AkumaNoMiItem("Eneru Eneru no Mi", 3, FruitType.PARAMECIA, new AbilityCore[] { PressurizedCannon.INSTANCE, PlasmaBarrier.INSTANCE, IncinerationCannon.INSTANCE, NuclearCrash.INSTANCE, RepulsiveForce.INSTANCE, OverClock.INSTANCE, ElectricalEnergy.INSTANCE, PlasmaCannon.INSTANCE, EnergyCore.INSTANCE }));
	
	// 9 . Ika Ika no Mi
	public static final AkumaNoMiItem IKA_IKA_NO_MI = registerFruit(new AkumaNoMiItem("Ika Ika no Mi", 3, FruitType.PARAMECIA, new AbilityCore[] { RageSmash.INSTANCE, RagingSlap.INSTANCE, RageFists.INSTANCE, RageOutput.INSTANCE, Rage.INSTANCE, RageMode.INSTANCE }));
	
	// 7 . Hani Hani no Mi
	public static final AkumaNoMiItem HANI_HANI_NO_MI = registerFruit(new AkumaNoMiItem("Hani Hani no Mi", 3, FruitType.PARAMECIA, new AbilityCore[] { HoneyWorld.INSTANCE, HoneyTravel.INSTANCE, BeeSwarm.INSTANCE, HoneyTornado.INSTANCE, HoneyWall.INSTANCE, HoneyTrap.INSTANCE, Trampoline.INSTANCE, HoneyBounce.INSTANCE, GoldenDome.INSTANCE, StickySituation.INSTANCE, HoneyBottle.INSTANCE, HoneyRoad.INSTANCE, GoldenDragon.INSTANCE }));

	// 8 . Aji Aji no Mi
	public static final AkumaNoMiItem AJI_AJI_NO_MI = registerFruit(new AkumaNoMiItem("Aji Aji no Mi", 1, FruitType.PARAMECIA, new AbilityCore[] { CursedBite.INSTANCE, BlessedBite.INSTANCE }));
	
	// 10 . Ryu Ryu no Mi, Model: Gleeok 				<<<<<< MYTHICAL ZOAN
	public static final AkumaNoMiItem RYU_RYU_NO_MI_MODEL_GLEEOK = registerFruit(new AkumaNoMiItem("Ryu Ryu no Mi, Model: Gleeok", 3, FruitType.MYTHICAL_ZOAN, new AbilityCore[] { DragonPiecer.INSTANCE, GleeokHeavyPoint.INSTANCE, BlastBall.INSTANCE, DraconicFire.INSTANCE, ElectricBody.INSTANCE, IcebergCrash.INSTANCE, IceBreath.INSTANCE, ThunderBreath.INSTANCE }));
	
	// 11 . Fuun Fuun no Mi
	public static final AkumaNoMiItem FUUN_FUUN_NO_MI = registerFruit(new AkumaNoMiItem("Fuun Fuun no Mi", 2, FruitType.PARAMECIA, new AbilityCore[] { CurseAura.INSTANCE, Malfunction.INSTANCE, Crumble.INSTANCE, Curse.INSTANCE }));

	// 12 . Hemo Hemo no Mi
	public static final AkumaNoMiItem HEMO_HEMO_NO_MI = registerFruit(new AkumaNoMiItem("Hemo Hemo no Mi", 3, FruitType.PARAMECIA, new AbilityCore[] { BloodClotting.INSTANCE, Hemolysis.INSTANCE, UniversalDonor.INSTANCE, BloodPuppets.INSTANCE, BloodBarrier.INSTANCE, BloodCurdle.INSTANCE, BloodBeam.INSTANCE, BloodSlash.INSTANCE, BloodSickle.INSTANCE, Circulation.INSTANCE }));
	
	// 13 . Seki Seki no Mi
	public static final AkumaNoMiItem SEKI_SEKI_NO_MI = registerFruit(new AkumaNoMiItem("Seki Seki no Mi", 3, FruitType.LOGIA, new AbilityCore[] { CombustiveBody.INSTANCE, OilLogiaAbility.INSTANCE, OilSpill.INSTANCE, PetroleumExplosion.INSTANCE, OilShots.INSTANCE, CrudeArmor.INSTANCE, SlickDash.INSTANCE, CrudeWave.INSTANCE, OilSpear.INSTANCE }));
	
	// 14 . Noko Noko no Mi
	public static final AkumaNoMiItem NOKO_NOKO_NO_MI = registerFruit(new AkumaNoMiItem("Noko Noko no Mi", 3, FruitType.PARAMECIA, new AbilityCore[] { SporeImmunity.INSTANCE, ShroomBoom.INSTANCE, ShroomBullet.INSTANCE, MegaMushroomTrample.INSTANCE, MegaMushroom.INSTANCE, SporeBurst.INSTANCE, SporePuffs.INSTANCE, MushroomBarrier.INSTANCE, CapBlock.INSTANCE, ShroomBloom.INSTANCE}));

	// 15 . Bichi Bichi no Mi					<<<<<< GOD PARAMECIA ONLY
	public static final AkumaNoMiItem BICHI_BICHI_NO_MI = registerFruit(new AkumaNoMiItem("Bichi Bichi no Mi", 4, NewFruitType.GOD_PARAMECIA.getBaseType(), new AbilityCore[] { DeathReset.INSTANCE, StockPile.INSTANCE }));
	
	// 16 . Sou Sou no Mi
	public static final AkumaNoMiItem SOU_SOU_NO_MI = registerFruit(new AkumaNoMiItem("Sou Sou no Mi", 3, FruitType.PARAMECIA, new AbilityCore[] { BuzzSaw.INSTANCE, Motorcycle.INSTANCE, ChainSawMan.INSTANCE }));
	
	// 17 . Hito Hito no Mi, Model: Gashadokuro 		<<<<<< MYTHICAL ZOAN
	public static final AkumaNoMiItem HITO_HITO_NO_MI_MODEL_GASHADORUKO = registerFruit(new AkumaNoMiItem("Hito Hito no Mi, Model: Gashadokuro", 3, FruitType.MYTHICAL_ZOAN, new AbilityCore[] { TitanTrample.INSTANCE, BoneBarrage.INSTANCE, BoneSword.INSTANCE, GashadokuroFullPoint.INSTANCE, GashadokuroHeavyPoint.INSTANCE, HungerAura.INSTANCE, BoneRemoval.INSTANCE, DevouringChomp.INSTANCE, NightWalking.INSTANCE, ChillingGlare.INSTANCE, ColdNights.INSTANCE}));
	
	// 18 . Sensu Sensu no Mi
	public static final AkumaNoMiItem SENSU_SENSU_NO_MI = registerFruit(new AkumaNoMiItem("Sensu Sensu no Mi", 3, FruitType.PARAMECIA, new AbilityCore[] { KeenSight.INSTANCE, GreatTaste.INSTANCE, TouchingWake.INSTANCE, ScentSense.INSTANCE, DangerSense.INSTANCE }));

	// 19 . Rokku Rokku no Mi
	public static final AkumaNoMiItem ROKKU_ROKKU_NO_MI = registerFruit(new AkumaNoMiItem("Rokku Rokku no Mi", 3, FruitType.PARAMECIA, new AbilityCore[] { Locked.INSTANCE, LockCatch.INSTANCE }));

	// 20 . Kagaku Kagaku no Mi
	public static final AkumaNoMiItem KAGAKU_KAGAKU_NO_MI = registerFruit(new AkumaNoMiItem("Kagaku Kagaku no Mi", 3, FruitType.LOGIA, new AbilityCore[] { Carbon.INSTANCE, Plutonium.INSTANCE, ChemicalFly.INSTANCE, Ammonia.INSTANCE, Antimony.INSTANCE, Tungsten.INSTANCE, Iodine.INSTANCE, Potassium.INSTANCE, Hydrogen.INSTANCE, LiquidNitrogen.INSTANCE, ChemicalLogiaAbility.INSTANCE }));

	// 21 . Mushi Mushi no Mi
	public static final AkumaNoMiItem MUSHI_MUSHI_NO_MI = registerFruit(new AkumaNoMiItem("Mushi Mushi no Mi", 3, FruitType.ZOAN, new AbilityCore[] { SlimeySpits.INSTANCE, SlimeyBody.INSTANCE, SnailHybridPoint.INSTANCE, SnailFullPoint.INSTANCE}));
	
	// 22 . Tsuki Tsuki no Mi					<<<<<< MYTHICAL ZOAN
	public static final AkumaNoMiItem TSUKI_TSUKI_NO_MI = registerFruit(new AkumaNoMiItem("Tsuki Tsuki no Mi", 3, FruitType.MYTHICAL_ZOAN, new AbilityCore[] { MoonShift.INSTANCE, GravityShift.INSTANCE, LunarEnergy.INSTANCE, MoonBeam.INSTANCE, MoonGodHybridPoint.INSTANCE, MoonBlessingAbility.INSTANCE, MoonLogia.INSTANCE }));
	
	// 23 . Ruru Ruru no Mi						<<<<<< GOD PARAMECIA
	public static final AkumaNoMiItem RURU_RURU_NO_MI = registerFruit(new AkumaNoMiItem("Ruru Ruru no Mi", 4, NewFruitType.GOD_PARAMECIA.getBaseType(), new AbilityCore[] { NewOrder.INSTANCE }));
	
	// 24 . Ban Ban no Mi
	public static final AkumaNoMiItem BAN_BAN_NO_MI = registerFruit(new AkumaNoMiItem("Ban Ban no Mi", 3, FruitType.PARAMECIA, new AbilityCore[] { FireworkBlast.INSTANCE, SparkBurst.INSTANCE, ExplosiveImmunity.INSTANCE, Launch.INSTANCE, Spinner.INSTANCE, Sparklers.INSTANCE, BlastOff.INSTANCE, FireworkBullet.INSTANCE }));

	// 25 . Hito Hito no Mi, Model: Caine		<<<<<< GOD ZOAN
	public static final AkumaNoMiItem HITO_HITO_NO_MI_MODEL_CAINE = registerFruit(new AkumaNoMiItem("Hito Hito no Mi, Model: Caine", 4, NewFruitType.GOD_ZOAN.getBaseType(), new AbilityCore[] { CainePointAbility.INSTANCE, TimeToDelete.INSTANCE, AllSeeingEyes.INSTANCE, VeganCurse.INSTANCE, BehavioralIssues.INSTANCE, TrapDoor.INSTANCE, CaineStaff.INSTANCE, NPCSummoning.INSTANCE, Bubble.INSTANCE, AdminPrivileges.INSTANCE, Levitation.INSTANCE, FractalNoise.INSTANCE }));
	
	// 26 . Kuu Kuu no Mi						<<<<<< GOD LOGIA
	public static final AkumaNoMiItem KUU_KUU_NO_MI = registerFruit(new AkumaNoMiItem("Kuu Kuu no Mi", 4, NewFruitType.GOD_LOGIA.getBaseType(), new AbilityCore[] { DimensionalDestruction.INSTANCE, VoidClone.INSTANCE, RealityDistortionPassive.INSTANCE, DimensionalSwap.INSTANCE, RealitySlice.INSTANCE, NullTouch.INSTANCE, Voided.INSTANCE, VoidGate.INSTANCE, VacuumVoidAbility.INSTANCE, VoidLogiaAbility.INSTANCE }));
	
	// 27 . Kami Kami no Mi						<<<<<< GOD ZOAN
	public static final AkumaNoMiItem KAMI_KAMI_NO_MI = registerFruit(new AkumaNoMiItem("Kami Kami no Mi", 4, NewFruitType.GOD_ZOAN.getBaseType(), new AbilityCore[] { FutureSight.INSTANCE, MindControl.INSTANCE, BlackHole.INSTANCE, HellFire.INSTANCE, EraserBeam.INSTANCE, PlasmaBeam.INSTANCE, DevilFruitImmunityPassive.INSTANCE, GodPoint.INSTANCE, HugeForceField.INSTANCE, Teleportation.INSTANCE, DimensionShiftAbility.INSTANCE, ZoanRouletteAbility.INSTANCE, net.galririx.crazy.abilities.kami.Float.INSTANCE }));

	// 28 . Tori Tori no Mi, Model: Onmoraki
	public static final AkumaNoMiItem TORI_TORI_NO_MI_MODEL_ONMORAKI = registerFruit(new AkumaNoMiItem("Tori Tori no Mi, Model: Onmoraki", 3, FruitType.MYTHICAL_ZOAN,new AbilityCore[] { OnmorakiFullPoint.INSTANCE, OnmorakiHeavyPoint.INSTANCE }));
	
	// 29 . Sanpo Sanpo no Mi
	public static final AkumaNoMiItem SANPO_SANPO_NO_MI = registerFruit(new AkumaNoMiItem("Sanpo Sanpo no Mi", 3, FruitType.PARAMECIA, new AbilityCore[] { AirWalkAbility.INSTANCE }));
	
	// 30 . Kake Kake no Mi
	public static final AkumaNoMiItem KAKE_KAKE_NO_MI = registerFruit(new AkumaNoMiItem("Kake Kake no Mi", 3, FruitType.PARAMECIA, new AbilityCore[] { AllAcesAbility.INSTANCE, DealingAbility.INSTANCE, AllBetsAreFinal.INSTANCE, BlackJackPassiveAbility.INSTANCE, RouletteAbility.INSTANCE }));
	
	// 31 . Gucchi Gucchi no Mi
	public static final AkumaNoMiItem GUCCHI_GUCCHI_NO_MI = registerFruit(new AkumaNoMiItem("Gucchi Gucchi no Mi", 3, FruitType.LOGIA, new AbilityCore[] { Hacking.INSTANCE, Hacked.INSTANCE, Replicas.INSTANCE, CorruptedTerrain.INSTANCE, PixelBurst.INSTANCE, BlueScreen.INSTANCE, Malware.INSTANCE, GlitchAbility.INSTANCE, GlitchLogia.INSTANCE }));
	
	// 32 . Genjitsu Genjitsu no Mi
	public static final AkumaNoMiItem GENJITSU_GENJITSU_NO_MI = registerFruit(new AkumaNoMiItem("Genjitsu Genjitsu no Mi", 3, FruitType.PARAMECIA, new AbilityCore[] { AbilityNullHitAbility.INSTANCE, BubbleConvertAbility.INSTANCE, RandomPillarsAbility.INSTANCE, SeaStoneSoldiersAbility.INSTANCE, WaterSummonAbility.INSTANCE, WaterVanishPassiveAbility.INSTANCE, WorldEnderAbility.INSTANCE }));

	// 33 . Tekio Tekio no Mi
	public static final AkumaNoMiItem TEKIO_TEKIO_NO_MI = registerFruit(new AkumaNoMiItem("Tekio Tekio no Mi", 3, FruitType.PARAMECIA, new AbilityCore[] { Adaptive.INSTANCE }));

	// 34 . Asshuku Asshuku no Mi
	public static final AkumaNoMiItem ASSHUKU_ASSHUKU_NO_MI = registerFruit(new AkumaNoMiItem("Asshuku Asshuku no Mi", 3, FruitType.PARAMECIA, new AbilityCore[] { CompressAbility.INSTANCE, DecompressAbility.INSTANCE }));
	
	// 35 . Hito Hito no Mi Model: Saiyan		<<<<<<<<< GOD ZOAN
	public static final AkumaNoMiItem HITO_HITO_NO_MI_MODEL_SAIYAN = registerFruit(new AkumaNoMiItem("Hito Hito no Mi Model: Saiyan", 3, NewFruitType.GOD_ZOAN.getBaseType(), new AbilityCore[] { InstantTransmission.INSTANCE, Flight.INSTANCE, SuperSaiyanBlue.INSTANCE, UltraInstinct.INSTANCE, SuperSaiyanGod.INSTANCE, SuperSaiyan.INSTANCE, Kamehameha.INSTANCE, SpiritBomb.INSTANCE, KiSensing.INSTANCE, EnergyControl.INSTANCE, Kaioken.INSTANCE, SaiyanGenes.INSTANCE}));

	
}
